/*
 * Persists one air-conditioner settings record through Realm, and the same object can also travel
 * through Java serialization. The constructor fills every field with a starting value, and the
 * getters and setters then read and write single fields with no checks. Nothing here ties fields
 * together, so keeping values consistent is up to the caller: for example, temperatureMode should
 * lie within startTempValue..endTempValue, and the lock flags should match the option values.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Because the class extends RealmObject, Realm needs a public no-argument constructor and property
 * access through these accessors. Fields set through a managed instance are written straight to
 * the database, so a managed instance has to be changed inside a Realm write transaction.
 */
public class ApplianceSettingsInfoStruct extends RealmObject implements Serializable {
    /**
     * Realm allows only one stored object per primary key value. The constructor leaves this at 0,
     * so a caller must give each record its own ID before storing more than one record. Storing a
     * second object with the same key fails on insert, or replaces the first one on an
     * update-style copy.
     */
    @PrimaryKey
    private long realmModeID;
    /**
     * The server ID and the group ID pairs are plain columns next to the primary key. Finding a
     * record by serverModeID therefore needs a query, not a primary-key lookup.
     */
    private long serverModeID;
    private long realmGroupID;
    private long serverGroupID;
    private long realmUserID;
    /**
     * Kept as int flags, not booleans. The constructor starts isDeleted at 0 and isUpdated at 1,
     * so a newly built record reads as not deleted and updated until the caller changes these.
     */
    private int isDeleted;
    private int isUpdated;
    private int powerStatus;
    private int operationMode;
    private int temperatureMode;
    private int fanSpeedMode;
    private int swingMode;

    /**
     * Room and city readings are kept separately from the set point in temperatureMode. They
     * default to 22 for temperature and real-feel and to 40 for humidity.
     */
    private int roomTemperatureMode;
    private int roomHumidityMode;
    private int roomRealFeelMode;
    private int cityTemperatureMode;
    private int cityHumidityMode;
    private int cityRealFeelMode;

    private int verticalSwingOption;
    private int horizontalSwingOption;
    private int displayOption;
    private int silenceOption;
    /**
     * sleepOption is the only option field the constructor does not assign, so it starts at Java's
     * int default of 0. That is the same value the other off-by-default options get.
     */
    private int sleepOption;
    private int naturalOption;
    private int turboOption;
    private int autoCleanOption;

    /**
     * Lock flags are stored next to the option values they relate to. Both kinds are plain
     * columns, and no code in this class makes a set lock block changes to its option.
     */
    private boolean isSilenceOptionLocked;
    private boolean isICleanOptionLocked;
    private boolean isTurboOptionLocked;
    private boolean isHeatLocked;
    private boolean isSleepOptionLocked;
    private boolean isTemperatureLocked;
    private boolean isModeSwingLocked;
    private boolean isModeFanLocked;
    /**
     * Field name kept exactly as written. Realm maps columns by field name, so renaming any field
     * changes the stored schema.
     */
    private boolean isInventor;
    private boolean isVerSwingPosIncremental;
    private boolean isNaturalSwingAvailable;
    private boolean isTurboSettingApply;
    private boolean isSendDisplayWithAll;
    private boolean isGroup;

    /**
     * The constructor sets this to -1, below the default range of 16..32, so the default cannot
     * match any temperature in that range.
     */
    private int dryTemperature;
    private int verSwingPosStatus;
    private int horSwingPosStatus;
    /**
     * The temperature limits start at 16 and 32. temperatureMode also starts at 16, which puts the
     * default set point at the low end of this range.
     */
    private int startTempValue;
    private int endTempValue;
    /**
     * Both code strings start empty rather than null. Code that checks for "not set yet" should
     * therefore test for an empty string.
     */
    private String irCode;
    private String barCode;

    /**
     * The timestamps are kept as strings and start empty, so no date parsing takes place in this
     * class. timeStamp is a separate numeric column that starts at 0.
     */
    private String created_at;
    private String updated_at;
    private long timeStamp;

    /**
     * Realm also calls this constructor when it builds objects, so any default set here applies to
     * every new instance, whether or not it is stored yet. Changing a default changes what a newly
     * built record holds before any setter runs.
     */
    public ApplianceSettingsInfoStruct() {   //default value
        this.realmModeID = 0;
        this.serverModeID = 0;
        this.realmGroupID = 0;
        this.serverGroupID = 0;
        this.realmUserID = 0;
        this.isDeleted = 0;
        // Starts as 1, the opposite of isDeleted, so a new record begins in the updated state.
        this.isUpdated = 1;
        this.powerStatus = 0;
        // Operation, fan and swing modes all start at 1, and power starts at 0. These values are
        // plain ints with no range check.
        this.operationMode = 1;
        this.temperatureMode = 16;
        this.fanSpeedMode = 1;
        this.swingMode = 1;
        this.naturalOption = 0;

        this.roomTemperatureMode = 22;
        this.roomHumidityMode = 40;
        this.roomRealFeelMode = 22;
        this.cityTemperatureMode = 22;
        this.cityHumidityMode = 40;
        this.cityRealFeelMode = 22;

        this.verticalSwingOption = 0;
        this.horizontalSwingOption = 0;
        // displayOption is the only option that starts at 1. Every other option value here starts
        // at 0.
        this.displayOption = 1;
        this.silenceOption = 0;
        this.turboOption = 0;
        this.autoCleanOption = 0;

        this.barCode = "";
        this.irCode = "";
        this.dryTemperature = -1;
        this.startTempValue = 16;
        this.endTempValue = 32;
        this.verSwingPosStatus = 0;
        this.horSwingPosStatus = 0;

        this.isGroup = false;
        this.isTurboOptionLocked = false;
        this.isSilenceOptionLocked = false;
        this.isSleepOptionLocked = false;
        this.isICleanOptionLocked = false;
        this.isModeSwingLocked = false;
        this.isModeFanLocked = false;
        this.isHeatLocked = false;
        this.isInventor = false;
        // The only boolean that starts true. Every other flag in this block starts false.
        this.isSendDisplayWithAll = true;
        this.isTemperatureLocked = false;
        this.isVerSwingPosIncremental = false;
        this.isNaturalSwingAvailable = false;
        this.isTurboSettingApply = false;

        this.created_at = "";
        this.updated_at = "";
        this.timeStamp = 0;
    }

    /**
     * The accessors below only read or write one field. None of them checks ranges, nulls, or
     * other fields, so any value the caller passes is stored as it is.
     */
    public long getRealmModeID() {
        return realmModeID;
    }

    public void setRealmModeID(long realmModeID) {
        this.realmModeID = realmModeID;
    }

    public long getServerModeID() {
        return serverModeID;
    }

    public void setServerModeID(long serverModeID) {
        this.serverModeID = serverModeID;
    }

    public long getRealmGroupID() {
        return realmGroupID;
    }

    public void setRealmGroupID(long realmGroupID) {
        this.realmGroupID = realmGroupID;
    }

    public long getServerGroupID() {
        return serverGroupID;
    }

    public void setServerGroupID(long serverGroupID) {
        this.serverGroupID = serverGroupID;
    }

    public long getRealmUserID() {
        return realmUserID;
    }

    public void setRealmUserID(long realmUserID) {
        this.realmUserID = realmUserID;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
    }

    public int getTemperatureMode() {
        return temperatureMode;
    }

    public void setTemperatureMode(int temperatureMode) {
        this.temperatureMode = temperatureMode;
    }

    public int getFanSpeedMode() {
        return fanSpeedMode;
    }

    public void setFanSpeedMode(int fanSpeedMode) {
        this.fanSpeedMode = fanSpeedMode;
    }

    public int getSwingMode() {
        return swingMode;
    }

    public void setSwingMode(int swingMode) {
        this.swingMode = swingMode;
    }

    public int getRoomTemperatureMode() {
        return roomTemperatureMode;
    }

    public void setRoomTemperatureMode(int roomTemperatureMode) {
        this.roomTemperatureMode = roomTemperatureMode;
    }

    public int getRoomHumidityMode() {
        return roomHumidityMode;
    }

    public void setRoomHumidityMode(int roomHumidityMode) {
        this.roomHumidityMode = roomHumidityMode;
    }

    public int getRoomRealFeelMode() {
        return roomRealFeelMode;
    }

    public void setRoomRealFeelMode(int roomRealFeelMode) {
        this.roomRealFeelMode = roomRealFeelMode;
    }

    public int getCityTemperatureMode() {
        return cityTemperatureMode;
    }

    public void setCityTemperatureMode(int cityTemperatureMode) {
        this.cityTemperatureMode = cityTemperatureMode;
    }

    public int getCityHumidityMode() {
        return cityHumidityMode;
    }

    public void setCityHumidityMode(int cityHumidityMode) {
        this.cityHumidityMode = cityHumidityMode;
    }

    public int getCityRealFeelMode() {
        return cityRealFeelMode;
    }

    public void setCityRealFeelMode(int cityRealFeelMode) {
        this.cityRealFeelMode = cityRealFeelMode;
    }

    public int getVerticalSwingOption() {
        return verticalSwingOption;
    }

    public void setVerticalSwingOption(int verticalSwingOption) {
        this.verticalSwingOption = verticalSwingOption;
    }

    public int getHorizontalSwingOption() {
        return horizontalSwingOption;
    }

    public void setHorizontalSwingOption(int horizontalSwingOption) {
        this.horizontalSwingOption = horizontalSwingOption;
    }

    public int getDisplayOption() {
        return displayOption;
    }

    public void setDisplayOption(int displayOption) {
        this.displayOption = displayOption;
    }

    public int getSilenceOption() {
        return silenceOption;
    }

    public void setSilenceOption(int silenceOption) {
        this.silenceOption = silenceOption;
    }

    public int getSleepOption() {
        return sleepOption;
    }

    public void setSleepOption(int sleepOption) {
        this.sleepOption = sleepOption;
    }

    public int getNaturalOption() {
        return naturalOption;
    }

    public void setNaturalOption(int naturalOption) {
        this.naturalOption = naturalOption;
    }

    public int getTurboOption() {
        return turboOption;
    }

    public void setTurboOption(int turboOption) {
        this.turboOption = turboOption;
    }

    public int getAutoCleanOption() {
        return autoCleanOption;
    }

    public void setAutoCleanOption(int autoCleanOption) {
        this.autoCleanOption = autoCleanOption;
    }

    /**
     * The boolean getters use the is-prefixed form, and their setters drop the prefix. The backing
     * field keeps the "is" in its name, and that name is the Realm column name.
     */
    public boolean isSilenceOptionLocked() {
        return isSilenceOptionLocked;
    }

    public void setSilenceOptionLocked(boolean silenceOptionLocked) {
        isSilenceOptionLocked = silenceOptionLocked;
    }

    public boolean isICleanOptionLocked() {
        return isICleanOptionLocked;
    }

    public void setICleanOptionLocked(boolean ICleanOptionLocked) {
        isICleanOptionLocked = ICleanOptionLocked;
    }

    public boolean isTurboOptionLocked() {
        return isTurboOptionLocked;
    }

    public void setTurboOptionLocked(boolean turboOptionLocked) {
        isTurboOptionLocked = turboOptionLocked;
    }

    public boolean isHeatLocked() {
        return isHeatLocked;
    }

    public void setHeatLocked(boolean heatLocked) {
        isHeatLocked = heatLocked;
    }

    public boolean isSleepOptionLocked() {
        return isSleepOptionLocked;
    }

    public void setSleepOptionLocked(boolean sleepOptionLocked) {
        isSleepOptionLocked = sleepOptionLocked;
    }

    public boolean isTemperatureLocked() {
        return isTemperatureLocked;
    }

    public void setTemperatureLocked(boolean temperatureLocked) {
        isTemperatureLocked = temperatureLocked;
    }

    public boolean isModeSwingLocked() {
        return isModeSwingLocked;
    }

    public void setModeSwingLocked(boolean modeSwingLocked) {
        isModeSwingLocked = modeSwingLocked;
    }

    public boolean isModeFanLocked() {
        return isModeFanLocked;
    }

    public void setModeFanLocked(boolean modeFanLocked) {
        isModeFanLocked = modeFanLocked;
    }

    public boolean isInventor() {
        return isInventor;
    }

    /**
     * The setter name follows the field name as written, so it must stay in step with the
     * isInventor field.
     */
    public void setInventor(boolean inventor) {
        isInventor = inventor;
    }

    public boolean isVerSwingPosIncremental() {
        return isVerSwingPosIncremental;
    }

    public void setVerSwingPosIncremental(boolean verSwingPosIncremental) {
        isVerSwingPosIncremental = verSwingPosIncremental;
    }

    public boolean isNaturalSwingAvailable() {
        return isNaturalSwingAvailable;
    }

    public void setNaturalSwingAvailable(boolean naturalSwingAvailable) {
        isNaturalSwingAvailable = naturalSwingAvailable;
    }

    public boolean isTurboSettingApply() {
        return isTurboSettingApply;
    }

    public void setTurboSettingApply(boolean turboSettingApply) {
        isTurboSettingApply = turboSettingApply;
    }

    public boolean isSendDisplayWithAll() {
        return isSendDisplayWithAll;
    }

    public void setSendDisplayWithAll(boolean sendDisplayWithAll) {
        isSendDisplayWithAll = sendDisplayWithAll;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getDryTemperature() {
        return dryTemperature;
    }

    /**
     * Any int is accepted here, including the starting value of -1. It is not compared against
     * startTempValue or endTempValue.
     */
    public void setDryTemperature(int dryTemperature) {
        this.dryTemperature = dryTemperature;
    }

    public int getVerSwingPosStatus() {
        return verSwingPosStatus;
    }

    public void setVerSwingPosStatus(int verSwingPosStatus) {
        this.verSwingPosStatus = verSwingPosStatus;
    }

    public int getHorSwingPosStatus() {
        return horSwingPosStatus;
    }

    public void setHorSwingPosStatus(int horSwingPosStatus) {
        this.horSwingPosStatus = horSwingPosStatus;
    }

    public int getStartTempValue() {
        return startTempValue;
    }

    /**
     * Setting the start limit does not adjust endTempValue or temperatureMode. A caller can
     * therefore leave a start value above the end value, or a set point outside the range.
     */
    public void setStartTempValue(int startTempValue) {
        this.startTempValue = startTempValue;
    }

    public int getEndTempValue() {
        return endTempValue;
    }

    public void setEndTempValue(int endTempValue) {
        this.endTempValue = endTempValue;
    }

    public String getIrCode() {
        return irCode;
    }

    /**
     * A null argument is stored as null, which replaces the empty-string default. Code that reads
     * irCode after this setter may then need a null check.
     */
    public void setIrCode(String irCode) {
        this.irCode = irCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * The value is stored as given, with no format check. Sorting or comparing these strings
     * follows text order, not time order.
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * This is stored separately from created_at and updated_at, and the setter does not sync it
     * with either of them.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
