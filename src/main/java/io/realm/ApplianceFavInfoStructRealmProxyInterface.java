/*
 * Realm's bytecode transformer routes field access in the favourite setting model through these
 * calls, and the generated proxy reads and writes the stored row. A field changed in the model
 * needs the matching pair here, with the same name and type. Only the two date Strings can be
 * null.
 */
package io.realm;

/**
 * One accessor pair per stored field of a favourite setting. Each pair keeps its field's exact
 * Java type; realmFavID is the primary key.
 */
public interface ApplianceFavInfoStructRealmProxyInterface {
    public long realmGet$realmFavID();
    public void realmSet$realmFavID(long value);
    public long realmGet$serverFavID();
    public void realmSet$serverFavID(long value);
    /**
     * The favourite belongs to a group, which is stored both as its local id and as its server id.
     */
    public long realmGet$realmGroupID();
    public void realmSet$realmGroupID(long value);
    public long realmGet$serverGroupID();
    public void realmSet$serverGroupID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    /**
     * The deleted and updated markers are ints, like every setting below.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
    /**
     * Each AC setting, from mode and temperature through the swing options, is held as an int
     * code, never as a boolean or an enum.
     */
    public int realmGet$operationMode();
    public void realmSet$operationMode(int value);
    public int realmGet$temperatureMode();
    public void realmSet$temperatureMode(int value);
    public int realmGet$fanSpeedMode();
    public void realmSet$fanSpeedMode(int value);
    public int realmGet$swingMode();
    public void realmSet$swingMode(int value);
    public int realmGet$naturalSwing();
    public void realmSet$naturalSwing(int value);
    public int realmGet$powerStatus();
    public void realmSet$powerStatus(int value);
    public int realmGet$naturalOption();
    public void realmSet$naturalOption(int value);
    public int realmGet$turboOption();
    public void realmSet$turboOption(int value);
    public int realmGet$autoCleanOption();
    public void realmSet$autoCleanOption(int value);
    public int realmGet$displayOption();
    public void realmSet$displayOption(int value);
    public int realmGet$verticalSwingOption();
    public void realmSet$verticalSwingOption(int value);
    public int realmGet$horizontalSwingOption();
    public void realmSet$horizontalSwingOption(int value);
    /**
     * The creation and update times are Strings, while timeStamp below is a long.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
}
