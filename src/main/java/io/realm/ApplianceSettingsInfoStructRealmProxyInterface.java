/*
 * Declares the getter and setter for each persisted field of an appliance settings record. Realm's
 * proxy class implements it, so field reads and writes go through Realm-managed storage. The
 * fields split into int option and mode values, boolean lock and availability flags, and room and
 * city mode pairs. It also has two code strings, plus the local and server identifiers, user and
 * group links, timestamps and int flags shared with the other records in this package.
 */
package io.realm;

public interface ApplianceSettingsInfoStructRealmProxyInterface {
    public int realmGet$powerStatus();
    public void realmSet$powerStatus(int value);
    public int realmGet$fanSpeedMode();
    public void realmSet$fanSpeedMode(int value);
    public int realmGet$swingMode();
    public void realmSet$swingMode(int value);
    public int realmGet$temperatureMode();
    public void realmSet$temperatureMode(int value);
    /**
     * Turbo state is split between this boolean and the int turboOption below, and each is set
     * through its own setter.
     */
    public boolean realmGet$isTurboSettingApply();
    public void realmSet$isTurboSettingApply(boolean value);
    public int realmGet$horizontalSwingOption();
    public void realmSet$horizontalSwingOption(int value);
    public int realmGet$verticalSwingOption();
    public void realmSet$verticalSwingOption(int value);
    public int realmGet$verSwingPosStatus();
    public void realmSet$verSwingPosStatus(int value);
    public int realmGet$horSwingPosStatus();
    public void realmSet$horSwingPosStatus(int value);
    /**
     * Only the vertical swing position has an incremental flag; no horizontal counterpart is
     * declared.
     */
    public boolean realmGet$isVerSwingPosIncremental();
    public void realmSet$isVerSwingPosIncremental(boolean value);
    public int realmGet$turboOption();
    public void realmSet$turboOption(int value);
    public int realmGet$sleepOption();
    public void realmSet$sleepOption(int value);
    /**
     * startTempValue and endTempValue are independent ints. No accessor here links them, so any
     * relation between the two must be kept by the code that sets them.
     */
    public int realmGet$startTempValue();
    public void realmSet$startTempValue(int value);
    public int realmGet$endTempValue();
    public void realmSet$endTempValue(int value);
    public int realmGet$dryTemperature();
    public void realmSet$dryTemperature(int value);
    public int realmGet$autoCleanOption();
    public void realmSet$autoCleanOption(int value);
    public int realmGet$silenceOption();
    public void realmSet$silenceOption(int value);
    public int realmGet$displayOption();
    public void realmSet$displayOption(int value);
    public boolean realmGet$isGroup();
    public void realmSet$isGroup(boolean value);
    public int realmGet$operationMode();
    public void realmSet$operationMode(int value);
    public int realmGet$naturalOption();
    public void realmSet$naturalOption(int value);
    /**
     * The lock flags from here through isICleanOptionLocked are primitive booleans, so each read
     * returns true or false and none can be null.
     */
    public boolean realmGet$isModeFanLocked();
    public void realmSet$isModeFanLocked(boolean value);
    public boolean realmGet$isModeSwingLocked();
    public void realmSet$isModeSwingLocked(boolean value);
    public boolean realmGet$isTemperatureLocked();
    public void realmSet$isTemperatureLocked(boolean value);
    public boolean realmGet$isHeatLocked();
    public void realmSet$isHeatLocked(boolean value);
    public boolean realmGet$isNaturalSwingAvailable();
    public void realmSet$isNaturalSwingAvailable(boolean value);
    public boolean realmGet$isTurboOptionLocked();
    public void realmSet$isTurboOptionLocked(boolean value);
    public boolean realmGet$isSleepOptionLocked();
    public void realmSet$isSleepOptionLocked(boolean value);
    public boolean realmGet$isSilenceOptionLocked();
    public void realmSet$isSilenceOptionLocked(boolean value);
    public boolean realmGet$isICleanOptionLocked();
    public void realmSet$isICleanOptionLocked(boolean value);
    /**
     * Room and city values come as separate int pairs for temperature, real-feel and humidity, so
     * each of the six is read and written on its own.
     */
    public int realmGet$roomTemperatureMode();
    public void realmSet$roomTemperatureMode(int value);
    public int realmGet$cityTemperatureMode();
    public void realmSet$cityTemperatureMode(int value);
    public String realmGet$barCode();
    public void realmSet$barCode(String value);
    public String realmGet$irCode();
    public void realmSet$irCode(String value);
    public int realmGet$roomRealFeelMode();
    public void realmSet$roomRealFeelMode(int value);
    public int realmGet$cityRealFeelMode();
    public void realmSet$cityRealFeelMode(int value);
    public int realmGet$roomHumidityMode();
    public void realmSet$roomHumidityMode(int value);
    public int realmGet$cityHumidityMode();
    public void realmSet$cityHumidityMode(int value);
    public boolean realmGet$isInventor();
    public void realmSet$isInventor(boolean value);
    /**
     * Mode identifiers come as a local realmModeID and a server serverModeID, both long, matching
     * the realm/server pairing used for the user and group identifiers.
     */
    public long realmGet$realmModeID();
    public void realmSet$realmModeID(long value);
    public long realmGet$serverModeID();
    public void realmSet$serverModeID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    public long realmGet$realmGroupID();
    public void realmSet$realmGroupID(long value);
    public long realmGet$serverGroupID();
    public void realmSet$serverGroupID(long value);
    public boolean realmGet$isSendDisplayWithAll();
    public void realmSet$isSendDisplayWithAll(boolean value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * As in the other records of this package, isDeleted and isUpdated are ints rather than
     * booleans.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
}
