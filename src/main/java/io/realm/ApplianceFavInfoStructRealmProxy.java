/*
 * Backs the ApplianceFavInfoStruct model with a row in a Realm table, so each realmGet$/realmSet$
 * override reads or writes a column of that row instead of a Java field.
 * ApplianceFavInfoStructColumnInfo resolves the 22 column indexes by name, and every accessor
 * reaches the row through the columnInfo and proxyState that injectObjectContext takes from
 * BaseRealm.objectContext, which a caller must fill before constructing a proxy and clear
 * afterwards. Static helpers define the schema (createRealmObjectSchema, initTable) and check an
 * existing file against it (validateTable). Others move data in from JSON, from unmanaged objects
 * (copyOrUpdate, copy, update) and by bulk insert or insertOrUpdate, and out again through
 * createDetachedCopy. realmFavID is the primary key: its setter refuses changes once a row exists,
 * so every creation path supplies the key when the row is made.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceFavInfoStruct;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor override below goes to the row held by proxyState, not to a field of the base
 * model. An instance is only usable once injectObjectContext has bound it to a Realm, a row and
 * column indexes.
 */
public class ApplianceFavInfoStructRealmProxy extends ApplianceFavInfoStruct
    implements RealmObjectProxy, ApplianceFavInfoStructRealmProxyInterface {

    /**
     * Maps each persisted field to its column position in the current table, so accessors can
     * address a column by index instead of by name on every read and write. One instance can be
     * handed to many proxies and later refreshed in place through copyColumnInfoFrom.
     */
    static final class ApplianceFavInfoStructColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index field below holds one column position. The constructor sets it from the
         * table, and copyColumnInfoFrom overwrites it. All 22 are read by the accessors, the
         * insert helpers and validateTable.
         */
        public long realmFavIDIndex;
        public long serverFavIDIndex;
        public long realmGroupIDIndex;
        public long serverGroupIDIndex;
        public long realmUserIDIndex;
        public long isDeletedIndex;
        public long isUpdatedIndex;
        public long operationModeIndex;
        public long temperatureModeIndex;
        public long fanSpeedModeIndex;
        public long swingModeIndex;
        public long naturalSwingIndex;
        public long powerStatusIndex;
        public long naturalOptionIndex;
        public long turboOptionIndex;
        public long autoCleanOptionIndex;
        public long displayOptionIndex;
        public long verticalSwingOptionIndex;
        public long horizontalSwingOptionIndex;
        public long created_atIndex;
        public long updated_atIndex;
        public long timeStampIndex;

        /**
         * Resolves each of the 22 columns by name and stores the result twice: in its own field
         * for fast access and in a name-to-index map for lookups by field name.
         * getValidColumnIndex receives the file path and the model class name along with the
         * column name. If one lookup throws, the constructor aborts before setIndicesMap, so a
         * half-filled map is never published.
         */
        ApplianceFavInfoStructColumnInfo(String path, Table table) {
            // The initial capacity of 22 becomes 32 buckets in HashMap, with a resize threshold of
            // 24 at the default 0.75 load factor. The 22 entries therefore fit without any rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(22);

            // The class name is passed without the class_ prefix that initTable, validateTable and
            // getTableName use for the table itself.
            this.realmFavIDIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "realmFavID");
            indicesMap.put("realmFavID", this.realmFavIDIndex);

            this.serverFavIDIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "serverFavID");
            indicesMap.put("serverFavID", this.serverFavIDIndex);

            this.realmGroupIDIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "realmGroupID");
            indicesMap.put("realmGroupID", this.realmGroupIDIndex);

            this.serverGroupIDIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "serverGroupID");
            indicesMap.put("serverGroupID", this.serverGroupIDIndex);

            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);

            this.isDeletedIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "isDeleted");
            indicesMap.put("isDeleted", this.isDeletedIndex);

            this.isUpdatedIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "isUpdated");
            indicesMap.put("isUpdated", this.isUpdatedIndex);

            this.operationModeIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "operationMode");
            indicesMap.put("operationMode", this.operationModeIndex);

            this.temperatureModeIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "temperatureMode");
            indicesMap.put("temperatureMode", this.temperatureModeIndex);

            this.fanSpeedModeIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "fanSpeedMode");
            indicesMap.put("fanSpeedMode", this.fanSpeedModeIndex);

            this.swingModeIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "swingMode");
            indicesMap.put("swingMode", this.swingModeIndex);

            this.naturalSwingIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "naturalSwing");
            indicesMap.put("naturalSwing", this.naturalSwingIndex);

            this.powerStatusIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "powerStatus");
            indicesMap.put("powerStatus", this.powerStatusIndex);

            this.naturalOptionIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "naturalOption");
            indicesMap.put("naturalOption", this.naturalOptionIndex);

            this.turboOptionIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "turboOption");
            indicesMap.put("turboOption", this.turboOptionIndex);

            this.autoCleanOptionIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "autoCleanOption");
            indicesMap.put("autoCleanOption", this.autoCleanOptionIndex);

            this.displayOptionIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "displayOption");
            indicesMap.put("displayOption", this.displayOptionIndex);

            this.verticalSwingOptionIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "verticalSwingOption");
            indicesMap.put("verticalSwingOption", this.verticalSwingOptionIndex);

            this.horizontalSwingOptionIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "horizontalSwingOption");
            indicesMap.put("horizontalSwingOption", this.horizontalSwingOptionIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.updated_atIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "updated_at");
            indicesMap.put("updated_at", this.updated_atIndex);

            // timeStamp is the last of the 22 lookups. A new model field needs a lookup here, an
            // entry in FIELD_NAMES, a Property in createRealmObjectSchema, a column in initTable
            // and a block in validateTable. The hard-coded count of 22 in validateTable must
            // change along with them.
            this.timeStampIndex = getValidColumnIndex(path, table, "ApplianceFavInfoStruct", "timeStamp");
            indicesMap.put("timeStamp", this.timeStampIndex);

            // Called once, after every entry is in, so lookups by field name see the complete set
            // or nothing.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all 22 indexes with those of other. other must be an
         * ApplianceFavInfoStructColumnInfo, or the cast throws ClassCastException before any field
         * changes. Because the update happens in place, every proxy holding this same instance
         * sees the new indexes without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ApplianceFavInfoStructColumnInfo otherInfo = (ApplianceFavInfoStructColumnInfo) other;
            this.realmFavIDIndex = otherInfo.realmFavIDIndex;
            this.serverFavIDIndex = otherInfo.serverFavIDIndex;
            this.realmGroupIDIndex = otherInfo.realmGroupIDIndex;
            this.serverGroupIDIndex = otherInfo.serverGroupIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.isUpdatedIndex = otherInfo.isUpdatedIndex;
            this.operationModeIndex = otherInfo.operationModeIndex;
            this.temperatureModeIndex = otherInfo.temperatureModeIndex;
            this.fanSpeedModeIndex = otherInfo.fanSpeedModeIndex;
            this.swingModeIndex = otherInfo.swingModeIndex;
            this.naturalSwingIndex = otherInfo.naturalSwingIndex;
            this.powerStatusIndex = otherInfo.powerStatusIndex;
            this.naturalOptionIndex = otherInfo.naturalOptionIndex;
            this.turboOptionIndex = otherInfo.turboOptionIndex;
            this.autoCleanOptionIndex = otherInfo.autoCleanOptionIndex;
            this.displayOptionIndex = otherInfo.displayOptionIndex;
            this.verticalSwingOptionIndex = otherInfo.verticalSwingOptionIndex;
            this.horizontalSwingOptionIndex = otherInfo.horizontalSwingOptionIndex;
            this.created_atIndex = otherInfo.created_atIndex;
            this.updated_atIndex = otherInfo.updated_atIndex;
            this.timeStampIndex = otherInfo.timeStampIndex;

            // Takes the indices map from other as well, so lookups by name agree with the index
            // fields copied just above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type, so callers get an
         * ApplianceFavInfoStructColumnInfo without casting. The copying itself is done by
         * ColumnInfo.clone.
         */
        @Override
        public final ApplianceFavInfoStructColumnInfo clone() {
            return (ApplianceFavInfoStructColumnInfo) super.clone();
        }

    }
    /**
     * Column indexes used by every accessor of this proxy. They come only from the object context
     * in injectObjectContext, and proxies built from the same context share the instance.
     */
    private ApplianceFavInfoStructColumnInfo columnInfo;
    /**
     * Binds this object to its Realm, row, default-value flag and excluded fields. It stays null
     * until injectObjectContext runs, which is why each accessor tests it first.
     */
    private ProxyState proxyState;
    /**
     * Persisted field names in the same order as the columns that initTable creates; getFieldNames
     * returns this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmFavID");
        fieldNames.add("serverFavID");
        fieldNames.add("realmGroupID");
        fieldNames.add("serverGroupID");
        fieldNames.add("realmUserID");
        fieldNames.add("isDeleted");
        fieldNames.add("isUpdated");
        fieldNames.add("operationMode");
        fieldNames.add("temperatureMode");
        fieldNames.add("fanSpeedMode");
        fieldNames.add("swingMode");
        fieldNames.add("naturalSwing");
        fieldNames.add("powerStatus");
        fieldNames.add("naturalOption");
        fieldNames.add("turboOption");
        fieldNames.add("autoCleanOption");
        fieldNames.add("displayOption");
        fieldNames.add("verticalSwingOption");
        fieldNames.add("horizontalSwingOption");
        fieldNames.add("created_at");
        fieldNames.add("updated_at");
        fieldNames.add("timeStamp");
        // Wrapped as unmodifiable, so a caller of getFieldNames cannot change the shared list; add
        // or remove throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. Callers first store a realm, row and column info in
     * BaseRealm.objectContext, then construct, then clear the context, as copyOrUpdate and
     * createOrUpdateUsingJsonObject do. The null check covers the case where a base-class
     * constructor already called an accessor, which then ran injectObjectContext before this body.
     */
    ApplianceFavInfoStructRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters take the normal write path instead of
        // the default-value branch, and the key setter throws instead of returning.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies everything this proxy needs from the object context: realm, row, column info, the
     * default-value flag and the excluded fields. It must run while the context is set. The cast
     * fails if the context holds column info for another model class.
     */
    private void injectObjectContext() {
        // Whatever a caller last stored in the context with set(...) is what this object binds to.
        // Reading it after objectContext.clear() would bind the proxy to cleared values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceFavInfoStructColumnInfo) context.getColumnInfo();
        // Each proxy gets its own ProxyState, so two proxies for one row share the column info but
        // not their state objects.
        this.proxyState = new ProxyState<ApplianceFavInfoStruct>(ApplianceFavInfoStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The default-value flag and the excluded fields are copied into proxyState now, because
        // the creators in this class clear the context as soon as the constructor returns.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. checkIfValid on the Realm comes first, so a Realm
     * that cannot be used reports that before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$realmFavID() {
        // Accessors can run from the base model's constructor, before this class's constructor
        // body, so each one sets up the context lazily.
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // realmFavID is stored as a 64-bit integer column, so this cast changes nothing. The int
        // fields further down narrow the same long type.
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmFavIDIndex);
    }

    /**
     * Never stores a value. During construction the call is dropped, because the row was already
     * created with its key; afterwards every call throws RealmException.
     */
    @Override
    public void realmSet$realmFavID(long value) {
        // The lazy context setup happens even though the value is about to be discarded. That
        // keeps isUnderConstruction below from reading a null proxyState.
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after object has been added to Realm
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after construction. checkIfValid runs just before, so a closed or unusable
        // Realm fails there with its own message instead of this one.
        throw new RealmException("Primary key field 'realmFavID' cannot be changed after object was created.");
    }

    /**
     * Returns the stored long as is. validateTable rejects a nullable column for this field, so
     * there is no null case to translate.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$serverFavID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverFavIDIndex);
    }

    /**
     * Template for every non-key setter. During construction a value is written only when
     * acceptDefaultValue is set, and it goes through the table with the row's index. After
     * construction it goes through the row object, behind the validity check.
     */
    @Override
    public void realmSet$serverFavID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        // True only between injectObjectContext and setConstructionFinished, which is when
        // base-class field initializers run.
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate, copy and createOrUpdateUsingJsonObject's update branch pass false when
            // binding or creating, so initial values set by the base class cannot overwrite stored
            // or copied data. The JSON creation branch passes true.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The write goes through the owning table with the row index taken from the bound row,
            // so it lands in the row this proxy was built for.
            row.getTable().setLong(columnInfo.serverFavIDIndex, row.getIndex(), value, true);
            // Returns early so that the validity check and the normal write below are not repeated
            // for a construction-time value.
            return;
        }
        // A normal write requires a valid Realm. Realm also only allows row changes inside a write
        // transaction, so callers must have one open.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverFavIDIndex, value);
    }

    /**
     * Each call reads the bound row again, since nothing is cached in this object. A value changed
     * in the row is seen by the next read.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$realmGroupID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmGroupIDIndex);
    }

    /**
     * Stores any long as given, from Long.MIN_VALUE to Long.MAX_VALUE. No range or meaning check
     * is made here.
     */
    @Override
    public void realmSet$realmGroupID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // row.getIndex() is read at write time, after the bound row was looked up from
            // proxyState, rather than being stored in the proxy.
            row.getTable().setLong(columnInfo.realmGroupIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmGroupIDIndex, value);
    }

    /**
     * Throws through checkIfValid once the Realm can no longer be used; there is no fallback to a
     * cached value.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$serverGroupID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverGroupIDIndex);
    }

    /**
     * Same construction-time rule as the other non-key setters: with acceptDefaultValue false, a
     * call made while the object is under construction changes nothing.
     */
    @Override
    public void realmSet$serverGroupID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverGroupIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverGroupIDIndex, value);
    }

    /**
     * The column position comes from columnInfo at each call. If the shared ColumnInfo is
     * refreshed through copyColumnInfoFrom, this read follows the new index.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

    /**
     * Writes the value with no check against other rows, since only realmFavID is a key.
     */
    @Override
    public void realmSet$realmUserID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmUserIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmUserIDIndex, value);
    }

    /**
     * The stored long is narrowed to int by keeping its low 32 bits. Values written through the
     * int setter round-trip; for example, -1 is stored as -1L and read back as -1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isDeleted() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    /**
     * The int argument widens to long with its sign kept, so -5 is stored as -5L, and getters
     * narrow it back to the same int.
     */
    @Override
    public void realmSet$isDeleted(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeletedIndex, value);
    }

    /**
     * Uses its own INTEGER column and index, separate from isDeleted. It is narrowed to int in the
     * same way.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isUpdated() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isUpdatedIndex);
    }

    /**
     * Like each int setter, this one only accepts values in int range, because the parameter type
     * is int.
     */
    @Override
    public void realmSet$isUpdated(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        // For a proxy bound to an existing row, acceptDefaultValue is false, so a call during
        // construction returns here without writing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isUpdatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isUpdatedIndex, value);
    }

    /**
     * Returns the int held in the column. No mapping to named modes happens in this class; callers
     * interpret the number.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$operationMode() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.operationModeIndex);
    }

    /**
     * Writes the number unchecked, so any int is accepted.
     */
    @Override
    public void realmSet$operationMode(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.operationModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.operationModeIndex, value);
    }

    /**
     * Like the other int getters, this one narrows the stored long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$temperatureMode() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.temperatureModeIndex);
    }

    /**
     * Once construction is finished, each write checks the Realm first and then writes through the
     * row.
     */
    @Override
    public void realmSet$temperatureMode(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.temperatureModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.temperatureModeIndex, value);
    }

    /**
     * A value written as a long outside int range by other means would read back truncated. For
     * example, 4294967297 reads as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$fanSpeedMode() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fanSpeedModeIndex);
    }

    /**
     * No validation of the value; what it means is left to callers.
     */
    @Override
    public void realmSet$fanSpeedMode(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fanSpeedModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fanSpeedModeIndex, value);
    }

    /**
     * Same read path as every int field. Its column index comes from swingModeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$swingMode() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.swingModeIndex);
    }

    /**
     * Writes a value of this int field in the same way as the other int fields.
     */
    @Override
    public void realmSet$swingMode(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.swingModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.swingModeIndex, value);
    }

    /**
     * Narrows the stored long to int, like every int getter here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$naturalSwing() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.naturalSwingIndex);
    }

    /**
     * The setter follows the same construction-time default rule as its neighbours.
     */
    @Override
    public void realmSet$naturalSwing(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.naturalSwingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.naturalSwingIndex, value);
    }

    /**
     * Returns whatever int was stored. No boolean conversion is made, even though callers may
     * treat the value as on or off.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$powerStatus() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.powerStatusIndex);
    }

    /**
     * Values other than 0 and 1 are stored unchanged, because this class imposes no range.
     */
    @Override
    public void realmSet$powerStatus(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.powerStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.powerStatusIndex, value);
    }

    /**
     * Reads the current row value through checkIfValid, like every getter in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$naturalOption() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.naturalOptionIndex);
    }

    /**
     * Writes through the table with the row index during construction and through the row
     * afterwards.
     */
    @Override
    public void realmSet$naturalOption(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.naturalOptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.naturalOptionIndex, value);
    }

    /**
     * Another int column narrowed from long. Its index comes from turboOptionIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$turboOption() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.turboOptionIndex);
    }

    /**
     * No interaction with other option columns: setting this one does not change any other field.
     */
    @Override
    public void realmSet$turboOption(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.turboOptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.turboOptionIndex, value);
    }

    /**
     * Reads the bound row on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$autoCleanOption() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.autoCleanOptionIndex);
    }

    /**
     * Same write pattern as the other int fields.
     */
    @Override
    public void realmSet$autoCleanOption(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.autoCleanOptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.autoCleanOptionIndex, value);
    }

    /**
     * Narrowed int read from displayOptionIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$displayOption() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayOptionIndex);
    }

    /**
     * Writes any int.
     */
    @Override
    public void realmSet$displayOption(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.displayOptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.displayOptionIndex, value);
    }

    /**
     * Vertical and horizontal swing options are two independent columns, each with its own index.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$verticalSwingOption() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.verticalSwingOptionIndex);
    }

    /**
     * Writing this column leaves horizontalSwingOption and swingMode untouched.
     */
    @Override
    public void realmSet$verticalSwingOption(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.verticalSwingOptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.verticalSwingOptionIndex, value);
    }

    /**
     * The last int getter. It returns the low 32 bits of the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$horizontalSwingOption() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.horizontalSwingOptionIndex);
    }

    /**
     * Same construction-time rule as the other int setters.
     */
    @Override
    public void realmSet$horizontalSwingOption(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.horizontalSwingOptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.horizontalSwingOptionIndex, value);
    }

    /**
     * May return null. The column is nullable, as initTable creates it and validateTable requires.
     * The value is text and is not parsed as a date here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    /**
     * Unlike the long and int setters, this one accepts null and stores a column null, both during
     * construction and afterwards.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is routed to setNull, so setString is only ever given real text.
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, the same split applies: null clears the column and anything else is
        // stored as text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
    }

    /**
     * Nullable like created_at, and read independently of it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    /**
     * Accepts null and stores it as a column null. No ordering against created_at is checked.
     */
    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction, null from a base-class initializer becomes a column null when
            // default values are accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updated_atIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns right after setNull, so no string write follows a null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
    }

    /**
     * A non-null long, separate from the two string columns. No conversion to or from the strings
     * happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$timeStamp() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timeStampIndex);
    }

    /**
     * The last setter, following the long pattern: construction-time default handling, then a
     * checked row write.
     */
    @Override
    public void realmSet$timeStamp(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeStampIndex, value);
    }

    /**
     * Returns the object schema named ApplianceFavInfoStruct, creating it with 22 properties if
     * absent. The Property flags match initTable: realmFavID alone is the indexed primary key, and
     * only created_at and updated_at allow null.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Checking first makes a repeated call return the existing schema instead of adding a
        // second one.
        if (!realmSchema.contains("ApplianceFavInfoStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceFavInfoStruct");
            realmObjectSchema.add(new Property("realmFavID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("serverFavID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("serverGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isUpdated", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("operationMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("temperatureMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fanSpeedMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("swingMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("naturalSwing", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("powerStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("naturalOption", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("turboOption", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("autoCleanOption", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("displayOption", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("verticalSwingOption", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("horizontalSwingOption", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("created_at", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("updated_at", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("timeStamp", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ApplianceFavInfoStruct");
    }

    /**
     * Creates the class_ApplianceFavInfoStruct table with the 22 columns in FIELD_NAMES order when
     * it is absent. An existing table is returned unchanged, and its columns are not checked here;
     * validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ApplianceFavInfoStruct")) {
            Table table = sharedRealm.getTable("class_ApplianceFavInfoStruct");
            // The third argument is nullability. It is false for every integer column and true
            // only for created_at and updated_at, the same rules validateTable enforces.
            table.addColumn(RealmFieldType.INTEGER, "realmFavID", false);
            table.addColumn(RealmFieldType.INTEGER, "serverFavID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "serverGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", false);
            table.addColumn(RealmFieldType.INTEGER, "isDeleted", false);
            table.addColumn(RealmFieldType.INTEGER, "isUpdated", false);
            table.addColumn(RealmFieldType.INTEGER, "operationMode", false);
            table.addColumn(RealmFieldType.INTEGER, "temperatureMode", false);
            table.addColumn(RealmFieldType.INTEGER, "fanSpeedMode", false);
            table.addColumn(RealmFieldType.INTEGER, "swingMode", false);
            table.addColumn(RealmFieldType.INTEGER, "naturalSwing", false);
            table.addColumn(RealmFieldType.INTEGER, "powerStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "naturalOption", false);
            table.addColumn(RealmFieldType.INTEGER, "turboOption", false);
            table.addColumn(RealmFieldType.INTEGER, "autoCleanOption", false);
            table.addColumn(RealmFieldType.INTEGER, "displayOption", false);
            table.addColumn(RealmFieldType.INTEGER, "verticalSwingOption", false);
            table.addColumn(RealmFieldType.INTEGER, "horizontalSwingOption", false);
            table.addColumn(RealmFieldType.STRING, "created_at", true);
            table.addColumn(RealmFieldType.STRING, "updated_at", true);
            table.addColumn(RealmFieldType.INTEGER, "timeStamp", false);
            // realmFavID gets both a search index and the primary key role; validateTable fails if
            // either is missing.
            table.addSearchIndex(table.getColumnIndex("realmFavID"));
            table.setPrimaryKey("realmFavID");
            return table;
        }
        // The table already exists, so no columns are added or altered.
        return sharedRealm.getTable("class_ApplianceFavInfoStruct");
    }

    /**
     * Confirms that an existing file matches this model and returns fresh column indexes. A
     * missing table, a wrong column count, a missing field, a wrong type, a wrong nullability, a
     * missing key or a missing index throws RealmMigrationNeededException. A null in a nullable
     * key column throws IllegalStateException instead.
     */
    public static ApplianceFavInfoStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ApplianceFavInfoStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceFavInfoStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceFavInfoStruct");
        // Only the count is compared here, not the names. For example, 23 columns pass with
        // allowExtraColumns true (logged at debug level) and fail otherwise, while 21 always fail.
        final long columnCount = table.getColumnCount();
        if (columnCount != 22) {
            if (columnCount < 22) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 22 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 22 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 22 but was " + columnCount);
            }
        }
        // Maps every column to its type, extra columns included, so each field below can be
        // checked by name wherever it sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the per-field checks because the nullability, key and
        // index checks need them.
        final ApplianceFavInfoStructColumnInfo columnInfo = new ApplianceFavInfoStructColumnInfo(sharedRealm.getPath(), table);

        // The key column is checked first: it must exist, be INTEGER, hold no nulls, be the
        // table's primary key and carry a search index.
        if (!columnTypes.containsKey("realmFavID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmFavID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmFavID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmFavID' in existing Realm file.");
        }
        // A nullable key column is tolerated only if no row holds null in it; findFirstNull scans
        // only when the column is nullable.
        if (table.isColumnNullable(columnInfo.realmFavIDIndex) && table.findFirstNull(columnInfo.realmFavIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmFavID'. Either maintain the same type for primary key field 'realmFavID', or remove the object with null value before migration.");
        }
        // The table's primary key must be the realmFavID column. A table keyed on another column,
        // or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("realmFavID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmFavID' in existing Realm file. Add @PrimaryKey.");
        }
        // Without a search index on the key column, the file is rejected even when the primary key
        // itself is right.
        if (!table.hasSearchIndex(table.getColumnIndex("realmFavID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmFavID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each non-null number field goes through three checks: present, INTEGER, not nullable.
        // The error text names long or int after the Java field type, but both are stored as
        // INTEGER.
        if (!columnTypes.containsKey("serverFavID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverFavID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverFavID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverFavID' in existing Realm file.");
        }
        // A nullable column would let rows hold null, which a primitive long or int field cannot
        // represent, so it is rejected.
        if (table.isColumnNullable(columnInfo.serverFavIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverFavID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverFavID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmGroupID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmGroupID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmGroupID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmGroupID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realmGroupIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmGroupID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmGroupID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverGroupID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverGroupID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverGroupID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverGroupID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.serverGroupIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverGroupID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverGroupID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmUserID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmUserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmUserID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmUserID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realmUserIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmUserID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmUserID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDeleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // int fields are stored as INTEGER too; only the error text differs from the long fields.
        if (columnTypes.get("isDeleted") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isDeleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeleted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isUpdated")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isUpdated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isUpdated") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isUpdated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isUpdatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isUpdated' does support null values in the existing Realm file. Use corresponding boxed type for field 'isUpdated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("operationMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'operationMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operationMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'operationMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operationModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'operationMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'operationMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("temperatureMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'temperatureMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("temperatureMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'temperatureMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.temperatureModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'temperatureMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'temperatureMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fanSpeedMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fanSpeedMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fanSpeedMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fanSpeedMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fanSpeedModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fanSpeedMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'fanSpeedMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("swingMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'swingMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("swingMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'swingMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.swingModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'swingMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'swingMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("naturalSwing")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'naturalSwing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("naturalSwing") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'naturalSwing' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.naturalSwingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'naturalSwing' does support null values in the existing Realm file. Use corresponding boxed type for field 'naturalSwing' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("powerStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'powerStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("powerStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'powerStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.powerStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'powerStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'powerStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("naturalOption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'naturalOption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("naturalOption") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'naturalOption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.naturalOptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'naturalOption' does support null values in the existing Realm file. Use corresponding boxed type for field 'naturalOption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("turboOption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'turboOption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("turboOption") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'turboOption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.turboOptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'turboOption' does support null values in the existing Realm file. Use corresponding boxed type for field 'turboOption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("autoCleanOption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'autoCleanOption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoCleanOption") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'autoCleanOption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.autoCleanOptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'autoCleanOption' does support null values in the existing Realm file. Use corresponding boxed type for field 'autoCleanOption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("displayOption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'displayOption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayOption") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'displayOption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.displayOptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'displayOption' does support null values in the existing Realm file. Use corresponding boxed type for field 'displayOption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("verticalSwingOption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'verticalSwingOption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("verticalSwingOption") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'verticalSwingOption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.verticalSwingOptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'verticalSwingOption' does support null values in the existing Realm file. Use corresponding boxed type for field 'verticalSwingOption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("horizontalSwingOption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horizontalSwingOption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horizontalSwingOption") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'horizontalSwingOption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.horizontalSwingOptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horizontalSwingOption' does support null values in the existing Realm file. Use corresponding boxed type for field 'horizontalSwingOption' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields must be STRING columns.
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'created_at' in existing Realm file.");
        }
        // The nullability rule is reversed for strings: the column must be nullable, because the
        // model field may hold null.
        if (!table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'created_at' is required. Either set @Required to field 'created_at' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updated_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updated_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updated_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updated_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updated_atIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updated_at' is required. Either set @Required to field 'updated_at' or migrate using RealmObjectSchema.setNullable().");
        }
        // timeStamp is the last field checked, as a non-null INTEGER like the other long fields.
        if (!columnTypes.containsKey("timeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'timeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timeStamp' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 22 fields pass, so a caller gets either complete indexes or an
        // exception.
        return columnInfo;
    }

    /**
     * Must stay equal to the literal used in initTable and validateTable, or lookups by this name
     * would miss the table.
     */
    public static String getTableName() {
        return "class_ApplianceFavInfoStruct";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true, it binds a proxy to
     * the row whose key equals realmFavID in json, if there is one. Otherwise it creates a row
     * with that key. Then it writes each field present in json through the setters, leaving fields
     * absent from json untouched.
     */
    @SuppressWarnings("cast")
    public static ApplianceFavInfoStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from the default values when a new row is created.
        final List<String> excludeFields = Collections.emptyList();
        ApplianceFavInfoStruct obj = null;
        if (update) {
            Table table = realm.getTable(ApplianceFavInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A missing or JSON-null key leaves rowIndex at NO_MATCH, so the update falls through
            // to the creation branch below.
            if (!json.isNull("realmFavID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmFavID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the constructor and cleared in finally, so a
                // failure during construction does not leave this row bound for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag keeps base-class initial values from overwriting the existing
                    // row while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceFavInfoStruct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplianceFavInfoStructRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When creating, the key must be present. An absent key throws
            // IllegalArgumentException, while an explicit JSON null is passed to
            // createObjectInternal as a null key.
            if (json.has("realmFavID")) {
                if (json.isNull("realmFavID")) {
                    // The true flag lets base-class initial values land in the new row; JSON
                    // values present below then overwrite them.
                    obj = (io.realm.ApplianceFavInfoStructRealmProxy) realm.createObjectInternal(ApplianceFavInfoStruct.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ApplianceFavInfoStructRealmProxy) realm.createObjectInternal(ApplianceFavInfoStruct.class, json.getLong("realmFavID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmFavID'.");
            }
        }
        // Only fields present in json are written. For example, {realmFavID:5, powerStatus:1} with
        // update true on an existing row 5 changes only powerStatus and keeps every other column.
        if (json.has("serverFavID")) {
            if (json.isNull("serverFavID")) {
                // Fields set earlier in this call are already written to the row when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverFavID' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$serverFavID((long) json.getLong("serverFavID"));
            }
        }
        if (json.has("realmGroupID")) {
            if (json.isNull("realmGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) json.getLong("realmGroupID"));
            }
        }
        if (json.has("serverGroupID")) {
            if (json.isNull("serverGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) json.getLong("serverGroupID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        // Read with getInt, which throws JSONException when the value cannot be read as an int.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isUpdated")) {
            if (json.isNull("isUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) json.getInt("isUpdated"));
            }
        }
        if (json.has("operationMode")) {
            if (json.isNull("operationMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'operationMode' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$operationMode((int) json.getInt("operationMode"));
            }
        }
        if (json.has("temperatureMode")) {
            if (json.isNull("temperatureMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperatureMode' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$temperatureMode((int) json.getInt("temperatureMode"));
            }
        }
        if (json.has("fanSpeedMode")) {
            if (json.isNull("fanSpeedMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fanSpeedMode' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$fanSpeedMode((int) json.getInt("fanSpeedMode"));
            }
        }
        if (json.has("swingMode")) {
            if (json.isNull("swingMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'swingMode' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$swingMode((int) json.getInt("swingMode"));
            }
        }
        if (json.has("naturalSwing")) {
            if (json.isNull("naturalSwing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'naturalSwing' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$naturalSwing((int) json.getInt("naturalSwing"));
            }
        }
        if (json.has("powerStatus")) {
            if (json.isNull("powerStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'powerStatus' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$powerStatus((int) json.getInt("powerStatus"));
            }
        }
        if (json.has("naturalOption")) {
            if (json.isNull("naturalOption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'naturalOption' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$naturalOption((int) json.getInt("naturalOption"));
            }
        }
        if (json.has("turboOption")) {
            if (json.isNull("turboOption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'turboOption' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$turboOption((int) json.getInt("turboOption"));
            }
        }
        if (json.has("autoCleanOption")) {
            if (json.isNull("autoCleanOption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoCleanOption' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$autoCleanOption((int) json.getInt("autoCleanOption"));
            }
        }
        if (json.has("displayOption")) {
            if (json.isNull("displayOption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayOption' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$displayOption((int) json.getInt("displayOption"));
            }
        }
        if (json.has("verticalSwingOption")) {
            if (json.isNull("verticalSwingOption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'verticalSwingOption' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$verticalSwingOption((int) json.getInt("verticalSwingOption"));
            }
        }
        if (json.has("horizontalSwingOption")) {
            if (json.isNull("horizontalSwingOption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'horizontalSwingOption' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$horizontalSwingOption((int) json.getInt("horizontalSwingOption"));
            }
        }
        // String fields accept JSON null and store a column null instead of throwing.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // Returns the managed proxy, either the one bound to the existing row or the one just
        // created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain ApplianceFavInfoStruct, then hands it to
     * copyToRealm. Unlike the JSONObject path, this method never looks up an existing row itself,
     * and it rejects a null key.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceFavInfoStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance: no row exists until copyToRealm at the end, so the setters here
        // fill an unmanaged object.
        ApplianceFavInfoStruct obj = new ApplianceFavInfoStruct();
        boolean jsonHasPrimaryKey = false;
        // Consumes the opening brace; input that is not an object fails here.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys may arrive in any order. Each name is matched in turn and its value consumed
            // once; a repeated key overwrites the earlier value.
            if (name.equals("realmFavID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands after the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmFavID' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$realmFavID((long) reader.nextLong());
                }
                // Set only after a non-null key has been read; the check happens once the whole
                // object has been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serverFavID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverFavID' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$serverFavID((long) reader.nextLong());
                }
            } else if (name.equals("realmGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) reader.nextLong());
                }
            } else if (name.equals("serverGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) reader.nextInt());
                }
            } else if (name.equals("operationMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'operationMode' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$operationMode((int) reader.nextInt());
                }
            } else if (name.equals("temperatureMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'temperatureMode' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$temperatureMode((int) reader.nextInt());
                }
            } else if (name.equals("fanSpeedMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fanSpeedMode' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$fanSpeedMode((int) reader.nextInt());
                }
            } else if (name.equals("swingMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'swingMode' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$swingMode((int) reader.nextInt());
                }
            } else if (name.equals("naturalSwing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'naturalSwing' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$naturalSwing((int) reader.nextInt());
                }
            } else if (name.equals("powerStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'powerStatus' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$powerStatus((int) reader.nextInt());
                }
            } else if (name.equals("naturalOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'naturalOption' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$naturalOption((int) reader.nextInt());
                }
            } else if (name.equals("turboOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'turboOption' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$turboOption((int) reader.nextInt());
                }
            } else if (name.equals("autoCleanOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoCleanOption' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$autoCleanOption((int) reader.nextInt());
                }
            } else if (name.equals("displayOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayOption' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$displayOption((int) reader.nextInt());
                }
            } else if (name.equals("verticalSwingOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'verticalSwingOption' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$verticalSwingOption((int) reader.nextInt());
                }
            } else if (name.equals("horizontalSwingOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'horizontalSwingOption' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$horizontalSwingOption((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For strings, a null token is consumed and stored as null instead of being
                    // rejected.
                    reader.skipValue();
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("timeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
                } else {
                    ((ApplianceFavInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        // Closes the object before the key check, so a missing key is reported only after the full
        // object has been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmFavID'.");
        }
        // The returned managed object replaces the local reference; the plain instance is not used
        // afterwards.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed object for object. That is object itself if a Realm at the same path
     * already manages it, the cached result if this run already handled it, or an existing row
     * refreshed by update when update is true and the key exists. Otherwise a new row is made by
     * copy.
     */
    public static ApplianceFavInfoStruct copyOrUpdate(Realm realm, ApplianceFavInfoStruct object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies already bound to a Realm enter this check; unmanaged objects go on to
            // the cache and copy logic.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm on another thread is refused before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so the object is returned without copying. A
                // different file on the same thread is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their results for one copy run, so an object reached
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceFavInfoStruct) cachedRealmObject;
        }
        ApplianceFavInfoStruct realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ApplianceFavInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks the row up by the source's key. For example, key 7 with a row holding 7 takes
            // the update path; with no such row, canUpdate turns false and copy runs.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceFavInfoStruct.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ApplianceFavInfoStructRealmProxy();
                    // The result is cached before update runs, as copy also does before writing
                    // fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the existing row's fields, while copy creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row with the source's key, then writes each other field through the managed
     * setters. Because createObjectInternal is given false for default values, base-class initial
     * values are not written into the new row.
     */
    public static ApplianceFavInfoStruct copy(Realm realm, ApplianceFavInfoStruct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceFavInfoStruct) cachedRealmObject;
        } else {
            // The key is given at creation, since the key setter refuses changes once the row
            // exists.
            ApplianceFavInfoStruct realmObject = realm.createObjectInternal(ApplianceFavInfoStruct.class, ((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$realmFavID(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a later reference to newObject in the same
            // run gets this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$serverFavID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$serverFavID());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$realmGroupID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$realmGroupID());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$serverGroupID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$serverGroupID());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$isDeleted());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$operationMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$operationMode());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$temperatureMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$temperatureMode());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$fanSpeedMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$fanSpeedMode());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$swingMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$swingMode());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$naturalSwing(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$naturalSwing());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$powerStatus(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$powerStatus());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$naturalOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$naturalOption());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$turboOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$turboOption());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$autoCleanOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$autoCleanOption());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$displayOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$displayOption());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$verticalSwingOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$verticalSwingOption());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$horizontalSwingOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$horizontalSwingOption());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$created_at(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$created_at());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$updated_at(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$updated_at());
            ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
            // Returns the new managed proxy with all 22 fields set.
            return realmObject;
        }
    }

    /**
     * Writes object into the table with direct native calls, without building a proxy, and returns
     * its row index. An object already managed at this Realm's path returns its own row index. A
     * key already present throws through throwDuplicatePrimaryKeyException, so this method never
     * overwrites a row.
     */
    public static long insert(Realm realm, ApplianceFavInfoStruct object, Map<RealmModel,Long> cache) {
        // Objects already stored in this same Realm file are not written again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceFavInfoStruct.class);
        // The native pointer and column info are fetched once and reused for every field write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceFavInfoStructColumnInfo columnInfo = (ApplianceFavInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceFavInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID());
        }
        // No match means the row is created with the key. A match means the key is taken, and the
        // call throws before any field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the new row index against the source object before the fields are written.
        cache.put(object, rowIndex);
        // Values come from the object's own getters and are written in column order.
        Table.nativeSetLong(tableNativePtr, columnInfo.serverFavIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverFavID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$operationMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$temperatureMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$fanSpeedMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$swingMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.naturalSwingIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalSwing(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$powerStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.naturalOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.turboOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$turboOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoCleanOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$autoCleanOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.displayOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$displayOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.verticalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$verticalSwingOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.horizontalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$horizontalSwingOption(), false);
        // A null string is skipped. The row was just created, so there is no old value to clear,
        // unlike insertOrUpdate, which writes null explicitly.
        String realmGet$created_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        // Returns the index of the new row.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer, column info and key column are resolved once for
     * the whole iterator. Every element must be an ApplianceFavInfoStruct, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceFavInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceFavInfoStructColumnInfo columnInfo = (ApplianceFavInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceFavInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceFavInfoStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceFavInfoStruct) objects.next();
            // Objects already in cache are skipped entirely, so an object listed twice is inserted
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already-managed objects only record their row index, so later references
                    // resolve to it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID(), false);
                } else {
                    // A duplicate key stops the batch at this element; rows written for earlier
                    // elements remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverFavIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverFavID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$operationMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$temperatureMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$fanSpeedMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$swingMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.naturalSwingIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalSwing(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$powerStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.naturalOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.turboOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$turboOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.autoCleanOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$autoCleanOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.displayOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$displayOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.verticalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$verticalSwingOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.horizontalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$horizontalSwingOption(), false);
                String realmGet$created_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing key reuses its row and every non-key column is
     * overwritten, nulls included. For example, with key 7 present, the row for 7 gets all 21
     * other columns replaced from object.
     */
    public static long insertOrUpdate(Realm realm, ApplianceFavInfoStruct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceFavInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceFavInfoStructColumnInfo columnInfo = (ApplianceFavInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceFavInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID());
        }
        // A new row is added only when the key is absent; otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverFavIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverFavID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$operationMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$temperatureMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$fanSpeedMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$swingMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.naturalSwingIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalSwing(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$powerStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.naturalOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.turboOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$turboOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoCleanOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$autoCleanOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.displayOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$displayOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.verticalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$verticalSwingOption(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.horizontalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$horizontalSwingOption(), false);
        String realmGet$created_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        // Returns the index of either the reused row or the new one.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cached objects are skipped, managed ones in this Realm record
     * their row index, and the rest are written, reusing the row when the key exists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceFavInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceFavInfoStructColumnInfo columnInfo = (ApplianceFavInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceFavInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceFavInfoStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceFavInfoStruct) objects.next();
            // An object seen earlier in this iterator, or recorded by a caller, is not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID());
                }
                // Existing keys are not an error here; their row is overwritten field by field
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmFavID(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverFavIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverFavID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$operationMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$temperatureMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$fanSpeedMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$swingMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.naturalSwingIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalSwing(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$powerStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.naturalOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$naturalOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.turboOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$turboOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.autoCleanOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$autoCleanOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.displayOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$displayOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.verticalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$verticalSwingOption(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.horizontalSwingOptionIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$horizontalSwingOption(), false);
                String realmGet$created_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                String realmGet$updated_at = ((ApplianceFavInfoStructRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceFavInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ApplianceFavInfoStruct holding the same 22 values, including realmFavID.
     * The plain model class does not inherit this proxy's throwing key setter, so the key can be
     * set. The cache, keyed by the managed object, tracks the shallowest depth at which each copy
     * was made.
     */
    public static ApplianceFavInfoStruct createDetachedCopy(ApplianceFavInfoStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, the result is null; for example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceFavInfoStruct unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceFavInfoStruct)cachedObject.object;
            }
            unmanagedObject = (ApplianceFavInfoStruct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a fresh unmanaged object is cached at this depth before the fields are
            // copied.
            unmanagedObject = new ApplianceFavInfoStruct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmFavID(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$realmFavID());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$serverFavID(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$serverFavID());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmGroupID(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$realmGroupID());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$serverGroupID(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$serverGroupID());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmUserID(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$realmUserID());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$isDeleted(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$isDeleted());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$isUpdated(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$isUpdated());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$operationMode(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$operationMode());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$temperatureMode(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$temperatureMode());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$fanSpeedMode(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$fanSpeedMode());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$swingMode(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$swingMode());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$naturalSwing(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$naturalSwing());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$powerStatus(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$powerStatus());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$naturalOption(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$naturalOption());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$turboOption(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$turboOption());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$autoCleanOption(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$autoCleanOption());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$displayOption(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$displayOption());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$verticalSwingOption(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$verticalSwingOption());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$horizontalSwingOption(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$horizontalSwingOption());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$created_at(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$created_at());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$updated_at(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$updated_at());
        ((ApplianceFavInfoStructRealmProxyInterface) unmanagedObject).realmSet$timeStamp(((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmGet$timeStamp());
        // The same unmanaged instance is returned from every later cache hit, so callers share it.
        return unmanagedObject;
    }

    /**
     * Overwrites each non-key column of the managed realmObject with newObject's values, including
     * null strings. The key stays as is, because both objects already share it and the key setter
     * would throw.
     */
    static ApplianceFavInfoStruct update(Realm realm, ApplianceFavInfoStruct realmObject, ApplianceFavInfoStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$serverFavID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$serverFavID());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$realmGroupID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$realmGroupID());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$serverGroupID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$serverGroupID());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$operationMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$operationMode());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$temperatureMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$temperatureMode());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$fanSpeedMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$fanSpeedMode());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$swingMode(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$swingMode());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$naturalSwing(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$naturalSwing());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$powerStatus(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$powerStatus());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$naturalOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$naturalOption());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$turboOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$turboOption());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$autoCleanOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$autoCleanOption());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$displayOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$displayOption());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$verticalSwingOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$verticalSwingOption());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$horizontalSwingOption(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$horizontalSwingOption());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$created_at(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$created_at());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$updated_at(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$updated_at());
        ((ApplianceFavInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceFavInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
        // Returns the same managed object it was given, now updated.
        return realmObject;
    }

    /**
     * Renders every field as {name:value} in column order, with absent strings shown as null. For
     * example: ApplianceFavInfoStruct = [{realmFavID:1},{serverFavID:0},...,{timeStamp:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object yields this text instead of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceFavInfoStruct = [");
        stringBuilder.append("{realmFavID:");
        stringBuilder.append(realmGet$realmFavID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverFavID:");
        stringBuilder.append(realmGet$serverFavID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmGroupID:");
        stringBuilder.append(realmGet$realmGroupID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverGroupID:");
        stringBuilder.append(realmGet$serverGroupID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmUserID:");
        stringBuilder.append(realmGet$realmUserID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(realmGet$isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operationMode:");
        stringBuilder.append(realmGet$operationMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperatureMode:");
        stringBuilder.append(realmGet$temperatureMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fanSpeedMode:");
        stringBuilder.append(realmGet$fanSpeedMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{swingMode:");
        stringBuilder.append(realmGet$swingMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{naturalSwing:");
        stringBuilder.append(realmGet$naturalSwing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{powerStatus:");
        stringBuilder.append(realmGet$powerStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{naturalOption:");
        stringBuilder.append(realmGet$naturalOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{turboOption:");
        stringBuilder.append(realmGet$turboOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoCleanOption:");
        stringBuilder.append(realmGet$autoCleanOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayOption:");
        stringBuilder.append(realmGet$displayOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verticalSwingOption:");
        stringBuilder.append(realmGet$verticalSwingOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horizontalSwingOption:");
        stringBuilder.append(realmGet$horizontalSwingOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        // Each string getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the copy and insert helpers compare Realm paths and read row indexes of other proxies.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: Realm path, table name and row index. Two
     * proxies for the same row hash alike even when created separately, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 contributes 5; index 4294967301 (2^32 +
        // 5) gives 5 xor 1, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this exact class bound to the same Realm path, table name and
     * row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test rejects plain ApplianceFavInfoStruct instances even when their values
        // match.
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceFavInfoStructRealmProxy aApplianceFavInfoStruct = (ApplianceFavInfoStructRealmProxy)o;

        String path1 = proxyState.getRealm$realm().getPath();
        String path2 = aApplianceFavInfoStruct.proxyState.getRealm$realm().getPath();
        // A null-safe path comparison: two null paths count as equal, one null and one not do not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aApplianceFavInfoStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The row index is compared last. Same file and table with different rows means different
        // objects.
        if (proxyState.getRow$realm().getIndex() != aApplianceFavInfoStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
