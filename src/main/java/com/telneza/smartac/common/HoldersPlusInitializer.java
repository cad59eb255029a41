/*
 * Looks up the views of one Activity by resource id and bundles them into plain holder objects,
 * one holder type per screen area: bottom tabs, main screen, mode controls, favourites, options,
 * schedule, location, usage and settings. Each initialize method builds a fresh holder and fills
 * its view fields with findViewById on the stored activity. It then does any one-off setup the
 * holder needs, such as tinting switches, attaching spinner adapters, hiding rows or grouping
 * views into ordered lists, and returns the holder. Non-view fields start at their declared
 * defaults for callers to read and change. Lookups only find views once the activity's content
 * view is in place. Holders that declare Handler fields create those Handlers when built, so their
 * initialize methods need a thread with a Looper.
 */
package com.telneza.smartac.common;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.balysv.materialmenu.MaterialMenuView;
import com.curiologix.pelirlib.IRManager;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.telneza.smartac.R;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.GroupManger.ScheduleManager;
import com.telneza.smartac.common.SyncManger.DeviceSyncManger;
import com.telneza.smartac.fragments.ScheduleListSubFragment;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceLocationInfoStruct;
import com.telneza.smartac.model.ApplianceLocationSettingInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.skyfishjy.library.RippleBackground;
import com.triggertrap.seekarc.SeekArc;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the one activity that every lookup goes through. The holder classes are inner, non-static
 * classes, so each holder instance needs an enclosing HoldersPlusInitializer; the initialize
 * methods supply it by creating holders from inside this object.
 */
public class HoldersPlusInitializer {

    /**
     * The activity whose view tree every findViewById call here searches. Holders keep references
     * to views of this activity, so those views stay reachable for as long as any holder built
     * from it is reachable.
     */
    Activity mActivity;

    /**
     * Only stores the activity and looks up no view. The initializer can therefore exist before
     * the layout is set, as long as the initialize methods are called only after the content view
     * is in place.
     */
    public HoldersPlusInitializer(Activity activity){

        mActivity = activity;
    }

    /**
     * A three-value state with NONE as the idle choice. Nested enums are implicitly static, so
     * unlike the holder classes it needs no enclosing HoldersPlusInitializer instance.
     */
    public enum PendingGeofenceTask {
        ADD, REMOVE, NONE
    }

    /**
     * View references for the bottom tab bar: the bar's parent layout, plus a container
     * RelativeLayout, a main icon and a separate status icon for each of the four tabs. Only
     * initializeBottomTabViewsData fills these fields, and a field stays null if its id is not in
     * the current layout.
     */
    public class BottomTabsHolder {

        public LinearLayout bottomTabParentLL;

        public ImageView acLocationIV;

        public ImageView acModelIV;

        public ImageView accountTabIV;

        public ImageView deviceSelectionIV;

        public ImageView accountTabStatusIconIV;

        public ImageView deviceSelectionTabStatusIconIV;

        public ImageView acModelTabStatusIconIV;

        public ImageView acLocationTabStatusIconIV;

        public RelativeLayout accountTabRL;

        public RelativeLayout deviceSelectionTabRL;

        public RelativeLayout acModelTabRL;

        public RelativeLayout acLocationTabRL;
    }

    /**
     * Shared state for the main screen. It holds view references filled by initializeData,
     * callback slots assigned by callers, and flags, counters and helpers that start at their
     * declared defaults. The two lists give position-based access to the bottom tabs and the
     * content containers, in the order initializeData adds them.
     */
    public class MainActivityHolder {


        public LinearLayout emptyContainerLL;

        public LinearLayout modeDefaultContainerLL;

        public LinearLayout incompleteDeviceLL;

        public LinearLayout groupSettingLL;

        public LinearLayout acSelectionLL;

        public TextView devicePlusRouterNameTV;

        public LinearLayout modeLargeContainerLL;

        public LinearLayout modeMiniContainerLL;

        public LinearLayout optionsContainerLL;

        public LinearLayout scheduleContainerLL;

        public LinearLayout locationContainerLL;

        public LinearLayout usageContainerLL;

        public LinearLayout settingContainerLL;

        public TextView tittleActionBarTV;


        public LinearLayout actionbarDelLL;


        public LinearLayout actionbarEditLL;


        public LinearLayout actionbarSaveLL;

        public TextView locationBasedTV;

        public  RelativeLayout toggleRL;

        public ShSwitchView actionbarTB;

        public  LinearLayout modeTabLL;

        public LinearLayout optionTabLL;

        public LinearLayout scheduleTabLL;

        public LinearLayout locationTabLL;

        public LinearLayout usageTabLL;

        public ImageView syncIV;
        public ImageView shutDownIV;

        public DrawerLayout drawerLayout;

        public FragmentManager fragmentManager;

        public View actionBarToggleView;

        public FrameLayout containerView;

        public MaterialMenuView materialMenuView;

        public NavigationView navigationView;

        public ImageView profilePhotoIV;

        public TextView userNameTV;

        public TextView userEmailTV;

        public TextView addDeviceTV;

        /**
         * Both callback slots start null; the owner of the holder has to assign them before
         * anything invokes them.
         */
        public OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
        public OnStatusCallBack logoutCallBack;

        /**
         * Both lists are created empty with the holder and filled in a fixed order by
         * initializeData, so their contents depend on that method having run.
         */
        public ArrayList<LinearLayout> bottomTabsList = new ArrayList<>();
        public ArrayList<LinearLayout> containerList = new ArrayList<>();

        public CommandsHeaderStruct headerStruct;

        public int isLargeScreen = 1;

        public boolean isLastIR_Return = false;

        /**
         * Starts null; callers assign the runnable that is posted to handlerLastIR.
         */
        public Runnable runnableLastIR;

        public boolean isShutDown = false;

        public int bottomMargin = 0;

        public int currentVisibleState = 1;

        public boolean isFromSplash = false;

        public boolean isShowManageFragment = false;

        public boolean isSyncCallInProgress = false;

        public int callTimeout = 1000;

        /**
         * A Handler made with no arguments binds to the Looper of the thread that constructs the
         * holder. initializeData must therefore run on a Looper thread, normally the main thread,
         * or construction throws, and runnables posted here run on that same thread.
         */
        public Handler handlerLastIR = new Handler();

        /**
         * Assigned at the end of initializeData; each call builds a new tracker, and this field
         * holds the only reference kept by this class.
         */
        public GPSTracker tracker;

        /**
         * Created eagerly with the holder, so it is non-null after construction unless reassigned.
         */
        public IRManager irManager = new IRManager();

        /**
         * A separate instance from LocationViewsHolder.dialogIndexStruct, so changes to one do not
         * appear in the other.
         */
        public ModesValuesIndexStruct dialogIndexStruct = new ModesValuesIndexStruct();
    }

    /**
     * Builds a BottomTabsHolder by looking up each of its thirteen view ids on the activity. No
     * method is called on the found views, so a missing id leaves that field null here instead of
     * failing.
     */
    public BottomTabsHolder initializeBottomTabViewsData(){
        BottomTabsHolder holder = new BottomTabsHolder();

        // Each cast must match the view class the layout declares for that id; a mismatched type
        // throws ClassCastException at the lookup.
        holder.bottomTabParentLL = (LinearLayout)mActivity.findViewById(R.id.bottomTabParentLL);
        holder.accountTabRL = (RelativeLayout)mActivity.findViewById(R.id.accountTabRL);
        holder.deviceSelectionTabRL = (RelativeLayout)mActivity.findViewById(R.id.deviceSelectionTabRL);
        holder.acModelTabRL = (RelativeLayout)mActivity.findViewById(R.id.acModelTabRL);
        holder.acLocationTabRL = (RelativeLayout)mActivity.findViewById(R.id.acLocationTabRL);
        holder.accountTabIV = (ImageView)mActivity.findViewById(R.id.accountTabIV);
        holder.deviceSelectionIV = (ImageView)mActivity.findViewById(R.id.deviceSelectionIV);
        holder.acModelIV = (ImageView)mActivity.findViewById(R.id.acModelIV);
        holder.acLocationIV = (ImageView)mActivity.findViewById(R.id.acLocationIV);
        holder.accountTabStatusIconIV = (ImageView)mActivity.findViewById(R.id.accountTabStatusIconIV);
        holder.deviceSelectionTabStatusIconIV = (ImageView)mActivity.findViewById(R.id.deviceSelectionTabStatusIconIV);
        holder.acModelTabStatusIconIV = (ImageView)mActivity.findViewById(R.id.acModelTabStatusIconIV);
        holder.acLocationTabStatusIconIV = (ImageView)mActivity.findViewById(R.id.acLocationTabStatusIconIV);

        return  holder;
    }
    /**
     * Builds the main screen holder: it looks up the views, groups tabs and containers into their
     * ordered lists, tints the action bar switch and creates the GPS tracker. Unlike the bottom
     * tab method, it calls a method on actionbarTB, so that view must exist in the layout or this
     * throws NullPointerException.
     */
    public MainActivityHolder initializeData(){
        MainActivityHolder holder = new MainActivityHolder();

        // A lookup that finds nothing returns null. Only actionbarTB is used before the method
        // returns, so any other missing id surfaces later, wherever its field is read.
        holder.emptyContainerLL = (LinearLayout)mActivity.findViewById(R.id.emptyContainerLL);
        holder.incompleteDeviceLL = (LinearLayout)mActivity.findViewById(R.id.incompleteDeviceLL);
        holder.groupSettingLL = (LinearLayout)mActivity.findViewById(R.id.groupSettingLL);
        holder.acSelectionLL = (LinearLayout)mActivity.findViewById(R.id.acSelectionLL);
        holder.devicePlusRouterNameTV = (TextView)mActivity.findViewById(R.id.devicePlusRouterNameTV);

        holder.modeDefaultContainerLL = (LinearLayout)mActivity.findViewById(R.id.modeDefaultContainerLL);
        holder.modeLargeContainerLL = (LinearLayout)mActivity.findViewById(R.id.modeLargeContainerLL);
        holder.modeMiniContainerLL = (LinearLayout)mActivity.findViewById(R.id.modeMiniContainerLL);
        holder.optionsContainerLL = (LinearLayout)mActivity.findViewById(R.id.optionsContainerLL);
        holder.scheduleContainerLL = (LinearLayout)mActivity.findViewById(R.id.scheduleContainerLL);
        holder.locationContainerLL = (LinearLayout)mActivity.findViewById(R.id.locationContainerLL);
        holder.usageContainerLL = (LinearLayout)mActivity.findViewById(R.id.usageContainerLL);
        holder.settingContainerLL = (LinearLayout)mActivity.findViewById(R.id.settingContainerLL);

        // The tab ids run ll_bot_1 to ll_bot_5, with ll_bot_4 bound to location and ll_bot_5 to
        // usage.
        holder.modeTabLL = (LinearLayout)mActivity.findViewById(R.id.ll_bot_1);
        holder.optionTabLL = (LinearLayout)mActivity.findViewById(R.id.ll_bot_2);
        holder.scheduleTabLL = (LinearLayout)mActivity.findViewById(R.id.ll_bot_3);
        holder.locationTabLL = (LinearLayout)mActivity.findViewById(R.id.ll_bot_4);
        holder.usageTabLL = (LinearLayout)mActivity.findViewById(R.id.ll_bot_5);

        holder.tittleActionBarTV = (TextView)mActivity.findViewById(R.id.tittleActionBarTV);
        holder.locationBasedTV = (TextView)mActivity.findViewById(R.id.locationBasedTV);
        holder.toggleRL = (RelativeLayout)mActivity.findViewById(R.id.toggleRL);

        holder.actionbarDelLL = (LinearLayout)mActivity.findViewById(R.id.actionbarDelLL);

        holder.actionbarEditLL = (LinearLayout)mActivity.findViewById(R.id.actionbarEditLL);

        holder.actionbarSaveLL = (LinearLayout)mActivity.findViewById(R.id.actionbarSaveLL);
        holder.shutDownIV = (ImageView)mActivity.findViewById(R.id.shutDownIV);
        holder.syncIV = (ImageView)mActivity.findViewById(R.id.syncIV);
        holder.drawerLayout = (DrawerLayout)mActivity.findViewById(R.id.drawerLayout);
        holder.actionbarTB = (ShSwitchView)mActivity.findViewById(R.id.actionbarTB);
        holder.actionBarToggleView = (View)mActivity.findViewById(R.id. actionBarToggleView);
        holder.containerView = (FrameLayout)mActivity.findViewById(R.id.containerView);
        holder.materialMenuView = (MaterialMenuView)mActivity.findViewById(R.id.material_menu_button);
        holder.navigationView = (NavigationView)mActivity.findViewById(R.id.navView);
        holder.profilePhotoIV = (ImageView)mActivity.findViewById(R.id.profilePhotoIV);
        holder.userNameTV = (TextView)mActivity.findViewById(R.id.userNameTV);
        holder.userEmailTV = (TextView)mActivity.findViewById(R.id.userEmailTV);
        holder.addDeviceTV = (TextView)mActivity.findViewById(R.id.addDeviceTV);

        // Tab positions in the list are mode 0, option 1, schedule 2, usage 3 and location 4.
        // Position 3 therefore comes from ll_bot_5 and position 4 from ll_bot_4, so code that maps
        // list positions to tabs must follow this order, not the id numbering.
        holder.bottomTabsList.add(holder.modeTabLL);
        holder.bottomTabsList.add(holder.optionTabLL);
        holder.bottomTabsList.add(holder.scheduleTabLL);
        holder.bottomTabsList.add(holder.usageTabLL);
        holder.bottomTabsList.add(holder.locationTabLL);

        // Container positions are empty 0, mode default 1, mode large 2, mode mini 3, options 4,
        // schedule 5, location 6, usage 7 and setting 8. The incomplete-device, group-setting and
        // AC-selection layouts are looked up but not added, so a loop over containerList leaves
        // them untouched.
        holder.containerList.add(holder.emptyContainerLL);

        holder.containerList.add(holder.modeDefaultContainerLL);
        holder.containerList.add(holder.modeLargeContainerLL);
        holder.containerList.add(holder.modeMiniContainerLL);
        holder.containerList.add(holder.optionsContainerLL);
        holder.containerList.add(holder.scheduleContainerLL);
        holder.containerList.add(holder.locationContainerLL);
        holder.containerList.add(holder.usageContainerLL);
        holder.containerList.add(holder.settingContainerLL);

        // ContextCompat.getColor resolves the color resource through the activity.
        // initializeOptionsViewData applies the same switch_color tint to the four option toggles.
        holder.actionbarTB.setTintColor(ContextCompat.getColor(mActivity,R.color.switch_color));

        // Built last, with the activity as its argument, after all views are looked up and both
        // lists are filled.
        holder.tracker = new GPSTracker(mActivity);

        return  holder;
    }


    /**
     * State for the mode screen. It holds views for status, city and room readings, temperature,
     * operation, fan and swing controls and favourites, together with drawable-id arrays, ordered
     * view lists, handlers and flags. Position i of seekBarSelectedIcons, seekBarUnSelectedIcons
     * and seekBarIconImageViewList refers to the same operation, so one index picks both the view
     * and its icon. The four size fields are written once, later, by a delayed runnable.
     */
    public class ModeViewsHolder {


        public TextView statusTV;

        public TextView lastUpdatedTimeTV;

        public TextView cityTempTV;

        public TextView tempFormatTV;

        public TextView cityRealFeelTV;

        public TextView cityNameTV;

        public TextView cityHumidityTV;


        public TextView roomTempTV;

        public TextView roomNameTV;

        public TextView roomTempFormatTV;

        public TextView roomRealFeelTV;

        public TextView roomHumidityTV;

        public RelativeLayout cityRefreshLL;

        public RelativeLayout roomRefreshLL;


        public ImageView cityStatusIconV;

        public ImageView roomStatusIconV;

        public ImageView shutDownParentIV;

        public RelativeLayout tempParentRL;

        public RelativeLayout optionParentRL;

        public LinearLayout deviceAvaibleLL;

        public TextView deviceNotAvailableTV;

        /**
         * Holder Views of Temperature Component
         * */
        public ImageView decrementTempIV;

        public ImageView incrementTempIV;

        public TextView temperatureTV;

        public SeekArc mTempSeek31Arc;


        public  SeekArc mTempSeek32Arc;

        public ImageView yellowTempTubeIV;

        public View tempTransView;

        /**
         * Holder View of Operations Component, i.e. Auto, Dry, Fan, Heat, Cool
         * */

        public ImageView autoOptionIV;

        public ImageView coolOptionTV;

        public ImageView dryOptionIV;

        public ImageView fanOptionIV;

        public ImageView heatOptionIV;


        /*
         *Icon/Background changes layers for operation Component,
         * i.e. Auto, Dry, Fan, Heat, Cool
         */

        public View operationAutoIconV;

        public View operationCoolIconV;

        public View operationDryIconV;

        public View operationFanIconV;

        public View operationHeatIconV;

        public View dryLayerView;

        public View fanLayerView;

        public View heatLayerView;

        public  View fanHeatView;


        /**
         * Holder View of Operations SeekBar Component, i.e.setFan, setHeat, setCool
         * */
        public SeekBar mOpeHeatSeekBar;

        public SeekBar mOpeFanSeekBar;


        /**
         * Holder View of Fan Component, i.e. Auto, High, Mid, low, etc.
         * */
        public TextView autoFanTV;

        public TextView highFanTV;

        public TextView midFanTV;

        public TextView lowFanTV;


        public SeekBar mFanSeekBar;

        public View fanAutoTextV;

        public View fanHighTextV;

        public View fanMidTextV;

        public View fanLowTextV;

        public View fanTransView;

        /**
         * Holder View of Swing Component, i.e. Auto, Manual, Rangers, etc.
         * */
        public LinearLayout swingBarLL;

        public TextView autoSwingTV;

        public TextView manualSwingTV;

        public SeekBar mSwingSeekBar;

        public View swingAutoTextV;

        public View swingManualTextV;

        public  View swingTransView;


        /**
         *Holder view for Status, i.e. City Icon, ProgressBar, Ripple Background, Layer Views, etc.
         */

        public ImageView cityIconIV;

        public AVLoadingIndicatorView cityIndicator;

        public AVLoadingIndicatorView roomIndicator;

        public RippleBackground rippleBackground;

        public RelativeLayout mainRL;

        public LinearLayout favLL;

        public View modeSwingFanTransView;

        /**
         * All four stay 0 until the delayed runnable in initializeModeViewData runs; code that
         * reads them sooner gets 0.
         */
        public int mainRLWidth;
        public int mainRLHeight;
        public int favLLWidth;
        public int favLLHeight;

        /**
         * Other variables used by mode
         * */
        public ApplianceSettingsInfoStruct settingsInfoStruct = new ApplianceSettingsInfoStruct();

        /**
         * Starts empty. A RealmList made with its no-argument constructor is unmanaged, so it acts
         * as an ordinary in-memory list until it is tied to a Realm.
         */
        public RealmList<ApplianceFavInfoStruct> favSettingList = new RealmList<>();

        /**
         * Drawable resource ids, set by initializeModeViewData in the order auto, cool, dry, fan,
         * heat; both arrays have five entries.
         */
        public  int[] seekBarSelectedIcons;

        public int[] seekBarUnSelectedIcons;

        public ArrayList<ImageView> seekBarIconImageViewList;

        /**
         * Four fan labels at positions 0 to 3 in the order auto, high, mid, low.
         * swingOptionTextViewList holds two, auto at 0 and manual at 1.
         */
        public ArrayList<TextView> fanOptionTextViewList;

        public ArrayList<TextView> swingOptionTextViewList;

        public int temperature;

        public boolean isArrowPress =  false;

        /**
         * Both handlers bind to the Looper of the thread that builds the holder. modeRunnable
         * starts null and is assigned by callers.
         */
        public Handler modeHandler = new Handler();

        public boolean isModeServerCallRunning = false;

        public boolean isOptionsServerCallRunning = false;

        public boolean isLocationServerCallRunning = false;

        public Runnable modeRunnable;

        /**
         * autoIncrement and autoDecrement start false. REPEAT_DELAY is final, so every holder
         * carries 300.
         */
        public boolean autoIncrement = false;

        public boolean autoDecrement = false;

        public Handler repeatUpdateHandler = new Handler();

        public final long REPEAT_DELAY = 300;

        /**
         * initializeModeViewData sets this to the result of initializeFavItemHolder before it
         * looks up any mode view.
         */
        public FavItemHolder favItemHolder;

        public boolean refreshRoomTemp = false;

        public int pastRoomTemp = 0;

    }

    /**
     * Views for up to five favourite rows, numbered 1 to 5 in the field names, plus the
     * add-to-favourite controls. Each row is made of a container, a serial number, a temperature,
     * a symbol and a setting text.
     */
    public class FavItemHolder {

        public LinearLayout addToFavLL;


        public View addFavView;

        public LinearLayout favValues1LL;

        public LinearLayout favValues2LL;

        public LinearLayout favValues3LL;

        public LinearLayout favValues4LL;

        public LinearLayout favValues5LL;

        public TextView favSrNumber1TV;

        public TextView favSrNumber2TV;

        public TextView favSrNumber3TV;

        public TextView favSrNumber4TV;

        public TextView favSrNumber5TV;

        public TextView favTemp1TV;

        public TextView favTemp2TV;

        public TextView favTemp3TV;

        public TextView favTemp4TV;

        public TextView favTemp5TV;

        public TextView symbol1TV;

        public TextView symbol2TV;

        public TextView symbol3TV;

        public TextView symbol4TV;

        public TextView symbol5TV;

        public TextView favSetting1TV;

        public TextView favSetting2TV;

        public TextView favSetting3TV;

        public TextView favSetting4TV;

        public TextView favSetting5TV;
    }

    /**
     * Looks up the favourites views and hides all five rows, so no row shows until a caller makes
     * it visible. The setVisibility calls need all five row containers in the layout; the other
     * lookups may return null without failing here.
     */
    public FavItemHolder initializeFavItemHolder(){
        FavItemHolder holder = new FavItemHolder();

        holder.addToFavLL = (LinearLayout)mActivity.findViewById(R.id.addToFavLL);


        holder.addFavView = (View)mActivity.findViewById(R.id.addFavView);

        holder.favValues1LL = (LinearLayout)mActivity.findViewById(R.id.favValues1LL);

        holder.favValues2LL = (LinearLayout)mActivity.findViewById(R.id.favValues2LL);

        holder.favValues3LL = (LinearLayout)mActivity.findViewById(R.id.favValues3LL);

        holder.favValues4LL = (LinearLayout)mActivity.findViewById(R.id.favValues4LL);

        holder.favValues5LL = (LinearLayout)mActivity.findViewById(R.id.favValues5LL);

        holder.favSrNumber1TV = (TextView)mActivity.findViewById(R.id.favSrNumber1TV);

        holder.favSrNumber2TV = (TextView)mActivity.findViewById(R.id.favSrNumber2TV);

        holder.favSrNumber3TV = (TextView)mActivity.findViewById(R.id.favSrNumber3TV);

        holder.favSrNumber4TV = (TextView)mActivity.findViewById(R.id.favSrNumber4TV);

        holder.favSrNumber5TV = (TextView)mActivity.findViewById(R.id.favSrNumber5TV);

        holder.favTemp1TV = (TextView)mActivity.findViewById(R.id.favTemp1TV);

        holder.favTemp2TV = (TextView)mActivity.findViewById(R.id.favTemp2TV);

        holder.favTemp3TV = (TextView)mActivity.findViewById(R.id.favTemp3TV);

        holder.favTemp4TV = (TextView)mActivity.findViewById(R.id.favTemp4TV);

        holder.favTemp5TV = (TextView)mActivity.findViewById(R.id.favTemp5TV);

        holder.symbol1TV = (TextView)mActivity.findViewById(R.id.symbol1TV);

        holder.symbol2TV = (TextView)mActivity.findViewById(R.id.symbol2TV);

        holder.symbol3TV = (TextView)mActivity.findViewById(R.id.symbol3TV);

        holder.symbol4TV = (TextView)mActivity.findViewById(R.id.symbol4TV);

        holder.symbol5TV = (TextView)mActivity.findViewById(R.id.symbol5TV);

        holder.favSetting1TV = (TextView)mActivity.findViewById(R.id.favSetting1TV);

        holder.favSetting2TV = (TextView)mActivity.findViewById(R.id.favSetting2TV);

        holder.favSetting3TV = (TextView)mActivity.findViewById(R.id.favSetting3TV);

        holder.favSetting4TV = (TextView)mActivity.findViewById(R.id.favSetting4TV);

        holder.favSetting5TV = (TextView)mActivity.findViewById(R.id.favSetting5TV);


        // View.GONE hides each row and also removes it from layout, so the rows take no space
        // until they are shown again.
        holder.favValues1LL.setVisibility(View.GONE);

        holder.favValues2LL.setVisibility(View.GONE);

        holder.favValues3LL.setVisibility(View.GONE);

        holder.favValues4LL.setVisibility(View.GONE);

        holder.favValues5LL.setVisibility(View.GONE);

        return holder;
    }

    /**
     * Builds the mode holder in this order: the favourites holder, every mode view, the icon
     * arrays and the three ordered view lists, and finally a delayed read of the main and
     * favourites layout sizes. The holder is returned at once, before those sizes are filled.
     */
    public ModeViewsHolder initializeModeViewData(){

        ModeViewsHolder holder = new ModeViewsHolder();

        // Runs first, so the five favourite rows are already hidden by the time the mode views are
        // looked up.
        holder.favItemHolder = initializeFavItemHolder();

        holder.statusTV = (TextView)mActivity.findViewById(R.id.statusTV);

        holder.lastUpdatedTimeTV = (TextView)mActivity.findViewById(R.id.lastUpdatedTimeTV);

        holder.cityTempTV = (TextView)mActivity.findViewById(R.id.cityTempTV);

        holder.tempFormatTV = (TextView)mActivity.findViewById(R.id.tempFormatTV);

        holder.cityRealFeelTV = (TextView)mActivity.findViewById(R.id.cityRealFeelTV);

        holder.cityNameTV = (TextView)mActivity.findViewById(R.id.cityNameTV);

        holder.cityHumidityTV = (TextView)mActivity.findViewById(R.id.cityHumidityTV);

        holder.roomTempTV = (TextView)mActivity.findViewById(R.id.roomTempTV);

        holder.roomNameTV = (TextView)mActivity.findViewById(R.id.roomNameTV);

        holder.roomTempFormatTV = (TextView)mActivity.findViewById(R.id.roomTempFormatTV);

        holder.roomRealFeelTV = (TextView)mActivity.findViewById(R.id.roomRealFeelTV);

        holder.roomHumidityTV = (TextView)mActivity.findViewById(R.id.roomHumidityTV);

        holder.cityRefreshLL = (RelativeLayout)mActivity.findViewById(R.id.cityRefreshLL);

        holder.roomRefreshLL = (RelativeLayout)mActivity.findViewById(R.id.roomRefreshLL);

        holder.cityStatusIconV = (ImageView)mActivity.findViewById(R.id.cityStatusIconV);

        holder.roomStatusIconV = (ImageView)mActivity.findViewById(R.id.roomStatusIconV);

        holder.shutDownParentIV = (ImageView) mActivity.findViewById(R.id.shutDownParentIV);

        holder.tempParentRL = (RelativeLayout) mActivity.findViewById(R.id.tempParentRL);

        holder.optionParentRL = (RelativeLayout) mActivity.findViewById(R.id.optionParentRL);

        holder.deviceAvaibleLL = (LinearLayout)mActivity.findViewById(R.id.deviceAvaibleLL);

        holder.deviceNotAvailableTV = (TextView)mActivity.findViewById(R.id.deviceNotAvailableTV);

        /**
         * Holder Views of Mode Temperature Component
         * */
        holder.decrementTempIV = (ImageView) mActivity.findViewById(R.id.decrementTempIV);

        holder.incrementTempIV = (ImageView) mActivity.findViewById(R.id.incrementTempIV);

        holder.temperatureTV = (TextView) mActivity.findViewById(R.id.temperatureTV);

        holder.mTempSeek31Arc = (SeekArc)mActivity.findViewById(R.id.mTempSeek31Arc);

        holder.mTempSeek32Arc = (SeekArc)mActivity.findViewById(R.id.mTempSeek32Arc);

        holder.yellowTempTubeIV = (ImageView)mActivity.findViewById(R.id.yellowTempTubeIV);

        holder.tempTransView = (View)mActivity.findViewById(R.id.tempTransView);

        /**
         * Holder View of Mode Operations Component, i.e. Auto, Dry, Fan, Heat, Cool
         * */

        holder.autoOptionIV = (ImageView) mActivity.findViewById(R.id.autoOptionIV);

        holder.coolOptionTV = (ImageView) mActivity.findViewById(R.id.coolOptionTV);

        holder.dryOptionIV = (ImageView) mActivity.findViewById(R.id.dryOptionIV);

        holder.fanOptionIV = (ImageView) mActivity.findViewById(R.id.fanOptionIV);

        holder.heatOptionIV = (ImageView) mActivity.findViewById(R.id.heatOptionIV);

        /*
         *Icon/Background changes layers for operation Component,
         * i.e. Auto, Dry, Fan, Heat, Cool
         */

        holder.operationAutoIconV = (View)mActivity.findViewById(R.id.operationAutoIconV);

        holder.operationCoolIconV = (View)mActivity.findViewById(R.id.operationCoolIconV);

        holder.operationDryIconV = (View)mActivity.findViewById(R.id.operationDryIconV);

        holder.operationFanIconV = (View)mActivity.findViewById(R.id.operationFanIconV);

        holder.operationHeatIconV = (View)mActivity.findViewById(R.id.operationHeatIconV);

        holder.dryLayerView = (View)mActivity.findViewById(R.id.dryLayerView);

        holder.fanLayerView = (View)mActivity.findViewById(R.id.fanLayerView);

        holder.heatLayerView = (View)mActivity.findViewById(R.id.heatLayerView);

        holder.fanHeatView = (View)mActivity.findViewById(R.id.fanHeatView);


        /**
         * Holder View of Mode Operations SeekBar Component, i.e.setFan, setHeat, setCool
         * */
        holder.mOpeHeatSeekBar = (SeekBar) mActivity.findViewById(R.id.mOpeHeatSeekBar);

        holder.mOpeFanSeekBar = (SeekBar) mActivity.findViewById(R.id.mOpeFanSeekBar);


        /**
         * Holder View of Mode Fan Component, i.e. Auto, High, Mid, low, etc.
         * */
        holder.autoFanTV = (TextView) mActivity.findViewById(R.id.autoFanTV);

        holder.highFanTV = (TextView) mActivity.findViewById(R.id.highFanTV);

        holder.midFanTV = (TextView) mActivity.findViewById(R.id.midFanTV);

        holder.lowFanTV = (TextView) mActivity.findViewById(R.id.lowFanTV);


        holder.mFanSeekBar = (SeekBar) mActivity.findViewById(R.id.mFanSeekBar);

        holder.fanAutoTextV = (View)mActivity.findViewById(R.id.fanAutoTextV);

        holder.fanHighTextV = (View)mActivity.findViewById(R.id.fanHighTextV);

        holder.fanMidTextV = (View)mActivity.findViewById(R.id.fanMidTextV);

        holder.fanLowTextV = (View)mActivity.findViewById(R.id.fanLowTextV);

        holder.fanTransView = (View)mActivity.findViewById(R.id.fanTransView);

        /**
         * Holder View of Swing Component, i.e. Auto, Manual, Rangers, etc.
         * */
        holder.swingBarLL = (LinearLayout)mActivity.findViewById(R.id.swingBarLL);

        holder.autoSwingTV = (TextView)mActivity.findViewById(R.id.autoSwingTV);

        holder.manualSwingTV = (TextView)mActivity.findViewById(R.id.manualSwingTV);

        holder.mSwingSeekBar = (SeekBar)mActivity.findViewById(R.id.mSwingSeekBar);

        holder.swingAutoTextV = (View)mActivity.findViewById(R.id.swingAutoTextV);

        holder.swingManualTextV = (View)mActivity.findViewById(R.id.swingManualTextV);

        holder.swingTransView = (View)mActivity.findViewById(R.id.swingTransView);



        /**
         *Holder view for Status, i.e. City Icon, ProgressBar, Ripple Background, Layer Views, etc.
         */

        holder.cityIconIV = (ImageView)mActivity.findViewById(R.id.cityIconIV);

        holder.cityIndicator = (AVLoadingIndicatorView)mActivity.findViewById(R.id.cityIndicator);

        holder.roomIndicator = (AVLoadingIndicatorView)mActivity.findViewById(R.id.roomIndicator);

        holder.rippleBackground = (RippleBackground)mActivity.findViewById(R.id.rippleBackground);

        // The field is typed RelativeLayout, so the view with id parentContentLL must be a
        // RelativeLayout or this cast throws.
        holder.mainRL = (RelativeLayout)mActivity.findViewById(R.id.parentContentLL);

        holder.favLL = (LinearLayout)mActivity.findViewById(R.id.favLL);

        holder.modeSwingFanTransView = (View)mActivity.findViewById(R.id.modeSwingFanTransView);

        // The two arrays and seekBarIconImageViewList are filled in the same order: auto 0, cool
        // 1, dry 2, fan 3, heat 4. For example, position 1 pairs coolOptionTV with
        // cool_icon_selected and cool_icon_unselected. Reordering one of the three without the
        // others would put the wrong icon on a view.
        holder.seekBarSelectedIcons = new int[] {R.drawable.auto_icon_selected,
                R.drawable.cool_icon_selected,
                R.drawable.dry_icon_selected,
                R.drawable.fan_icon_selected,
                R.drawable.heat_icon_selected};

        holder.seekBarUnSelectedIcons = new int[] {R.drawable.auto_icon_unselected,
                R.drawable.cool_icon_unselected,
                R.drawable.dry_icon_unselected,
                R.drawable.fan_icon_unselected,
                R.drawable.heat_icon_unselected};

        // coolOptionTV is an ImageView and goes in at position 1, matching the cool entries of
        // both icon arrays.
        holder.seekBarIconImageViewList = new ArrayList<>();

        holder.seekBarIconImageViewList.add(holder.autoOptionIV);

        holder.seekBarIconImageViewList.add(holder.coolOptionTV);

        holder.seekBarIconImageViewList.add(holder.dryOptionIV);

        holder.seekBarIconImageViewList.add(holder.fanOptionIV);

        holder.seekBarIconImageViewList.add(holder.heatOptionIV);

        // Positions 0 to 3 hold auto, high, mid and low fan labels.
        holder.fanOptionTextViewList = new ArrayList<>();

        holder.fanOptionTextViewList.add(holder.autoFanTV);

        holder.fanOptionTextViewList.add(holder.highFanTV);

        holder.fanOptionTextViewList.add(holder.midFanTV);

        holder.fanOptionTextViewList.add(holder.lowFanTV);

        // Two entries only: auto at 0 and manual at 1.
        holder.swingOptionTextViewList = new ArrayList<>();

        holder.swingOptionTextViewList.add(holder.autoSwingTV);

        holder.swingOptionTextViewList.add(holder.manualSwingTV);

        // This local Handler binds to the calling thread's Looper and is not stored. The posted
        // runnable keeps the holder, and through it the views, reachable until it runs 200 ms
        // later. If layout has still not happened by then, getWidth and getHeight return 0 and the
        // size fields stay 0.
        Handler handler = new Handler();

        // Sizes are read after layout has had time to run
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs on the same thread that called initializeModeViewData. It reads mainRL and
                // favLL through the holder, so both must be non-null by then.
                holder.mainRLWidth = holder.mainRL.getWidth();
                holder.mainRLHeight = holder.mainRL.getHeight();

                holder.favLLWidth = holder.favLL.getWidth();
                holder.favLLHeight = holder.favLL.getHeight();

            }
        },200);





        // Returned before the delayed runnable runs, so at this point all four size fields are
        // still 0.
        return holder;
    }



    /**
     * Views for the options screen: option rows, their toggle rows and switches, two swing
     * spinners, a reverse icon and an alert text. It also holds two handler and runnable pairs and
     * an isItemSelected flag that starts false.
     */
    public class OptionViewsHolder {

        public LinearLayout sharedLL;

        public LinearLayout displayOptionLL;

        public LinearLayout evaporateCleanOptionLL;

        public LinearLayout turboOptionLL;

        public LinearLayout advanceSettingLL;

        public LinearLayout optionParentLL;

        public LinearLayout verticalSwingLL;

        public LinearLayout horizontalSwingLL;

        public LinearLayout naturalOptionLL;

        public LinearLayout toggleParentLL;

        public LinearLayout displayOptionToggleLL;

        public LinearLayout evaporateCleanOptionToggleLL;

        public LinearLayout turboOptionToggleLL;

        public LinearLayout naturalOptionToggleLL;

        public ShSwitchView displayOptionToggle;

        public ShSwitchView evaporateCleanOptionToggle;

        public ShSwitchView turboOptionToggle;

        public ShSwitchView naturalOptionToggle;

        public ImageView reverseIconIV;

        public TextView alertTV;

        public AppCompatSpinner verticalSwingSP;

        public AppCompatSpinner horSwingSP;

        public boolean isItemSelected = false;

        /**
         * Both handlers bind to the building thread's Looper. optionRunnable and conOptionRunnable
         * start null and are assigned by callers.
         */
        public Handler optionHandler  = new Handler();

        public Runnable optionRunnable;

        public Handler conOptionHandler = new Handler();

        public Runnable conOptionRunnable;

    }
    /**
     * Looks up the option views and tints the four switches with switch_color. The four toggles
     * are used right away, so their ids must resolve in the current layout. Unlike in
     * initializeSettingViewsData, the spinners get no adapter here.
     */
    public OptionViewsHolder initializeOptionsViewData(){

        OptionViewsHolder holder = new OptionViewsHolder();

        holder.sharedLL = (LinearLayout)mActivity.findViewById(R.id.sharedLL);

        holder.displayOptionLL = (LinearLayout)mActivity.findViewById(R.id.displayOptionLL);
        holder.evaporateCleanOptionLL = (LinearLayout)mActivity.findViewById(R.id.evaporateCleanOptionLL);
        holder.turboOptionLL = (LinearLayout)mActivity.findViewById(R.id.turboOptionLL);
        holder.advanceSettingLL = (LinearLayout)mActivity.findViewById(R.id.advanceSettingLL);
        holder.optionParentLL = (LinearLayout)mActivity.findViewById(R.id.optionParentLL);
        holder.verticalSwingLL = (LinearLayout)mActivity.findViewById(R.id.verticalSwingLL);
        holder.horizontalSwingLL = (LinearLayout)mActivity.findViewById(R.id.horizontalSwingLL);
        holder.naturalOptionLL = (LinearLayout)mActivity.findViewById(R.id.naturalOptionLL);


        holder.toggleParentLL = (LinearLayout)mActivity.findViewById(R.id.toggleParentLL);
        holder.displayOptionToggleLL = (LinearLayout)mActivity.findViewById(R.id.displayOptionToggleLL);
        holder.evaporateCleanOptionToggleLL = (LinearLayout)mActivity.findViewById(R.id.evaporateCleanOptionToggleLL);
        holder.turboOptionToggleLL = (LinearLayout)mActivity.findViewById(R.id.turboOptionToggleLL);
        holder.naturalOptionToggleLL = (LinearLayout)mActivity.findViewById(R.id.naturalOptionToggleLL);

        holder.displayOptionToggle = (ShSwitchView) mActivity.findViewById(R.id.displayOptionToggle);
        holder.evaporateCleanOptionToggle = (ShSwitchView) mActivity.findViewById(R.id.evaporateCleanOptionToggle);
        holder.turboOptionToggle = (ShSwitchView) mActivity.findViewById(R.id.turboOptionToggle);
        holder.naturalOptionToggle = (ShSwitchView) mActivity.findViewById(R.id.naturalOptionToggle);
        holder.reverseIconIV = (ImageView)mActivity.findViewById(R.id.reverseIconIV);
        holder.alertTV = (TextView)mActivity.findViewById(R.id.alertTV);

        holder.verticalSwingSP = (AppCompatSpinner)mActivity.findViewById(R.id.verticalSwingSP);
        holder.horSwingSP = (AppCompatSpinner)mActivity.findViewById(R.id.horSwingSP);


        // Each line resolves the same color resource again and gets the same int, so all four
        // toggles share one tint.
        holder.displayOptionToggle.setTintColor(ContextCompat.getColor(mActivity,R.color.switch_color));
        holder.turboOptionToggle.setTintColor(ContextCompat.getColor(mActivity,R.color.switch_color));
        holder.evaporateCleanOptionToggle.setTintColor(ContextCompat.getColor(mActivity,R.color.switch_color));
        holder.naturalOptionToggle.setTintColor(ContextCompat.getColor(mActivity,R.color.switch_color));


        return holder;
    }
    /**
     * initializeScheduleViewsData fills only the tab layout and the view pager. fragment and
     * scheduleManager start null and must be assigned by whoever sets up the schedule screen.
     */
    public class ScheduleViewsHolder {
        public TabLayout scheduleTabLayout;

        public ViewPager scheduleViewPager;

        public ScheduleListSubFragment fragment;

        public ScheduleManager scheduleManager;
    }

    /**
     * Looks up just the two views and does no other setup: no adapter is attached to the pager,
     * and the tabs are not linked to it here.
     */
    public ScheduleViewsHolder initializeScheduleViewsData(){

        ScheduleViewsHolder holder = new ScheduleViewsHolder();

        holder.scheduleTabLayout = (TabLayout)mActivity.findViewById(R.id.scheduleTabLayout);

        holder.scheduleViewPager = (ViewPager)mActivity.findViewById(R.id.scheduleViewPager);
        return holder;
    }

    /**
     * State for the location screen. It holds map controls looked up by
     * initializeLocationViewsData, and map objects, permission and display flags that callers fill
     * in. The map, map fragment, current marker, circle, tracker, location and
     * applianceLocationInfoStruct start null; the three lists and settingsInfoStruct start empty.
     */
    public class LocationViewsHolder {

        public TextView mRadiusProgressTV;

        public ImageView plusRadiusIV;

        public ImageView minusRadiusIV;

        public ImageView currentLocationIV;

        public ImageView meAndAcIV;

        public ImageView allMarkersIV;

        public ImageView settingIV;

        public MapScaleView scaleView;

        public ToggleButton mapTypeTB;

        public LinearLayout updateRadiusLL;

        public ApplianceLocationInfoStruct applianceLocationInfoStruct;

        public ApplianceLocationSettingInfoStruct settingsInfoStruct = new ApplianceLocationSettingInfoStruct();

        /**
         * Latitude and longitude both start at 0, so a read before any caller sets them gives the
         * point 0, 0.
         */
        public double latitude = 0;
        public double longitude = 0;
        /**
         * mRadius starts at 100 and currentType at 1.
         */
        public double mRadius = 100;
        public int currentType = 1;
        public GoogleMap mGoogleMap;
        public ArrayList<Marker> markersList = new ArrayList<>();
        public ArrayList<Circle> circlesList = new ArrayList<>();
        public ArrayList<ApplianceLocationInfoStruct> applianceLocationInfoStructList = new ArrayList<>();
        public SupportMapFragment mapFragment;
        public Marker currentMarker;
        public Circle meAcCircle;
        /**
         * Both permission and control flags start false until a caller sets them.
         */
        public boolean haveAccessFineLocPermission = false;
        public boolean locationBaseControl = false;
        public GPSTracker gps;
        public Location location;
        /**
         * Of the three display flags, only isShowME starts true; isShowAll and isShowAC start
         * false.
         */
        public boolean isShowAll = false;
        public boolean isShowME = true;
        public boolean isShowAC = false;

        /**
         * autoIncrement and autoDecrement start false. REPEAT_DELAY is fixed at 300, and
         * repeatUpdateHandler binds to the building thread's Looper.
         */
        public boolean autoIncrement = false;

        public boolean autoDecrement = false;

        public final long REPEAT_DELAY = 300;
        public Handler repeatUpdateHandler = new Handler();

        /**
         * A separate instance from MainActivityHolder.dialogIndexStruct, so changes to one do not
         * appear in the other.
         */
        public ModesValuesIndexStruct dialogIndexStruct = new ModesValuesIndexStruct();
    }
    /**
     * Looks up the ten location controls and nothing more. No map is created and no listeners are
     * set, so all map-related fields keep their defaults.
     */
    public LocationViewsHolder initializeLocationViewsData(){

        LocationViewsHolder holder = new LocationViewsHolder();

        holder.mRadiusProgressTV = (TextView)mActivity.findViewById(R.id.mRadiusProgressTV);

        holder.plusRadiusIV = (ImageView)mActivity.findViewById(R.id.plusRadiusIV);

        holder.minusRadiusIV = (ImageView)mActivity.findViewById(R.id.minusRadiusIV);

        holder.currentLocationIV = (ImageView)mActivity.findViewById(R.id.currentLocationIV);

        holder.meAndAcIV = (ImageView)mActivity.findViewById(R.id.meAndAcIV);

        holder.allMarkersIV = (ImageView)mActivity.findViewById(R.id.allMarkersIV);

        holder.settingIV = (ImageView)mActivity.findViewById(R.id.settingIV);

        holder.scaleView = (MapScaleView)mActivity.findViewById(R.id.scaleView);

        holder.mapTypeTB = (ToggleButton)mActivity.findViewById(R.id.mapTypeTB);

        holder.updateRadiusLL = (LinearLayout)mActivity.findViewById(R.id.updateRadiusLL);


        return holder;
    }
    /**
     * State for the usage screen: a tab layout, a pager and a date label, plus counters, maps
     * keyed by device id or by string, and a list. currentDeviceNumber and realmUsageID start at
     * 1; the other counters start at 0.
     */
    public class UsageViewsHolder {

        public TabLayout usageTabLayout;

        public ViewPager usageViewPager;

        public TextView lineChartDateTV;

        public int totalDeviceCount = 0;
        public int currentDeviceNumber = 1;
        public int currentUsagePage = 0;

        public int deviceID = 0;
        public int realmUsageID = 1;
        public int totalUsageCount = 0;

        /**
         * Bound to the building thread's Looper. responseCheckerRunnable starts null and is
         * assigned by callers.
         */
        public Handler responseCheckerHandler = new Handler();
        public Runnable responseCheckerRunnable;
        /**
         * An unmanaged, empty RealmList until callers fill it or tie it to a Realm.
         */
        public RealmList<ApplianceInfoDetailStruct> applianceList = new RealmList<>();
        /**
         * Keyed by Integer, so an int argument is autoboxed. get returns null for a device id with
         * no entry, and unboxing that null into an int throws NullPointerException.
         */
        public HashMap<Integer,Integer> savedPageCountByDeviceID = new HashMap<>();
        /**
         * Three separate String-keyed maps, one per period named in the field; each starts empty.
         */
        public HashMap<String, ApplianceUsageInfoStruct> dailyGraphValues = new HashMap<>();
        public HashMap<String, ApplianceUsageInfoStruct> weeklyGraphValues = new HashMap<>();
        public HashMap<String, ApplianceUsageInfoStruct> monthlyGraphValues = new HashMap<>();
        /**
         * Not created here, unlike the other maps, so it stays null until a caller assigns one.
         */
        public HashMap<String,DeviceSyncManger> usageSyncHashMap;
        public HashMap<Integer,RealmList<ApplianceUsageInfoStruct>> savedUsageDataByDeviceID = new HashMap<>();
        public ArrayList<ApplianceUsageInfoStruct> usageInfoStructList = new ArrayList<>();
        public OnCompleteStatusCallBack statusCallBack;
    }
    /**
     * Looks up the three usage views and does nothing else; counters and maps keep their declared
     * defaults.
     */
    public UsageViewsHolder initializeUsageViewsData(){

        UsageViewsHolder holder = new UsageViewsHolder();

        holder.usageTabLayout = (TabLayout)mActivity.findViewById(R.id.usageTabLayout);

        holder.usageViewPager = (ViewPager)mActivity.findViewById(R.id.usageViewPager);

        holder.lineChartDateTV = (TextView)mActivity.findViewById(R.id.lineChartDateTV);


        return holder;
    }

    /**
     * Views for the settings screen, plus the two fixed label arrays that
     * initializeSettingViewsData feeds into its spinners.
     */
    public class SettingViewsHolder {

        public AppCompatSpinner tempFormatSP;

        public AppCompatSpinner currentCitySP;

        public ShSwitchView user24HourFormatToggle;

        public LinearLayout user24HourFormatLL;

        public LinearLayout setTimeLL;

        public TextView timeDetailTV;

       /**
        * Looked up with the same id as ModeViewsHolder.tempFormatTV. If the activity's hierarchy
        * holds more than one view with that id, both holders get whichever one findViewById finds
        * first.
        */
       public TextView tempFormatTV;

       public TextView currentCityTV;

        /**
         * Spinner positions follow array order. In citySpList, 0 is Auto and 1 is Manual; in
         * tempSpList, 0 is Celsius and 1 is Fahrenheit, so selecting position 1 of tempFormatSP
         * shows Fahrenheit.
         */
        public String[] citySpList = { "Auto","Manual" };
        public String[] tempSpList = { "Celsius","Fahrenheit" };

    }

    /**
     * Looks up the settings views and attaches a string adapter to each spinner. Both spinners are
     * used at once, so their ids must resolve in the layout or this throws NullPointerException.
     */
    public SettingViewsHolder initializeSettingViewsData(){

        SettingViewsHolder holder = new SettingViewsHolder();

        holder.tempFormatSP = (AppCompatSpinner)mActivity.findViewById(R.id.tempFormatSP);

        holder.currentCitySP = (AppCompatSpinner)mActivity.findViewById(R.id.currentCitySP);

        holder.user24HourFormatToggle = (ShSwitchView)mActivity.findViewById(R.id.user24HourFormatToggle);

        holder.user24HourFormatLL = (LinearLayout)mActivity.findViewById(R.id.user24HourFormatLL);

        holder.setTimeLL = (LinearLayout)mActivity.findViewById(R.id.setTimeLL);

        holder.timeDetailTV = (TextView)mActivity.findViewById(R.id.timeDetailTV);

        holder.tempFormatTV = (TextView)mActivity.findViewById(R.id.tempFormatTV);

        holder.currentCityTV = (TextView)mActivity.findViewById(R.id.currentCityTV);

        // A raw ArrayAdapter over tempSpList. simple_spinner_item draws the closed spinner, and
        // simple_spinner_dropdown_item draws each row of the open list.
        ArrayAdapter aa = new ArrayAdapter(mActivity,android.R.layout.simple_spinner_item,holder.tempSpList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.tempFormatSP.setAdapter(aa);

        // The same setup for the city spinner, using citySpList, so it shows Auto then Manual.
        ArrayAdapter ca = new ArrayAdapter(mActivity,android.R.layout.simple_spinner_item,holder.citySpList);
        ca.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.currentCitySP.setAdapter(ca);

        return holder;
    }


}
