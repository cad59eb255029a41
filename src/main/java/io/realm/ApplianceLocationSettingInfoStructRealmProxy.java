/*
 * Backs the ApplianceLocationSettingInfoStruct model with a Realm table row: a subclass whose
 * accessors read and write nine columns of a Row instead of Java fields, plus static helpers the
 * Realm runtime calls to build, check and fill that table. Column positions are resolved into the
 * nested column-info holder by validateTable, and each proxy receives them, with its Realm and
 * Row, from BaseRealm.objectContext when it is built. realmGroupID is the primary key: it cannot
 * be set after construction, so each path that creates a row passes its value into row creation.
 * Objects enter the table from JSON, through copyOrUpdate with copy and update, or through insert
 * and insertOrUpdate, which write columns directly through the native table pointer.
 * createDetachedCopy goes the other way and produces unmanaged objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceLocationSettingInfoStruct;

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
 * Managed view of one row of the class_ApplianceLocationSettingInfoStruct table. Every accessor
 * first makes sure the proxy state exists, then checks that the owning Realm is still valid, then
 * reads or writes the row cell at the column index cached in columnInfo. Instances are only meant
 * to be created while BaseRealm.objectContext holds a Realm, Row and column info for them, as
 * createOrUpdateUsingJsonObject and copyOrUpdate arrange.
 */
@SuppressWarnings("all")
public class ApplianceLocationSettingInfoStructRealmProxy extends com.telneza.smartac.model.ApplianceLocationSettingInfoStruct
    implements RealmObjectProxy, ApplianceLocationSettingInfoStructRealmProxyInterface {

    /**
     * Holds the table column index of each of the nine persisted fields, so accessors can address
     * cells by number instead of looking up names on every call. The same name-to-index pairs are
     * also kept in the base class map set through setIndicesMap.
     */
    static final class ApplianceLocationSettingInfoStructColumnInfo extends ColumnInfo
        implements Cloneable {

        public long realmGroupIDIndex;
        public long serverGroupIDIndex;
        public long realmUserIDIndex;
        public long operationModeIndex;
        public long temperatureModeIndex;
        public long fanSpeedModeIndex;
        public long swingModeIndex;
        public long locationBaseStatusIndex;
        public long radiusIndex;

        /**
         * Resolves each field's column index by name in the given table, with path and class name
         * passed along for error reporting, and stores each result both in its public field and in
         * a name-keyed map. The map is sized for the nine entries it receives and is handed to the
         * base class only after all nine lookups succeed.
         */
        ApplianceLocationSettingInfoStructColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.realmGroupIDIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "realmGroupID");
            indicesMap.put("realmGroupID", this.realmGroupIDIndex);
            this.serverGroupIDIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "serverGroupID");
            indicesMap.put("serverGroupID", this.serverGroupIDIndex);
            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);
            this.operationModeIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "operationMode");
            indicesMap.put("operationMode", this.operationModeIndex);
            this.temperatureModeIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "temperatureMode");
            indicesMap.put("temperatureMode", this.temperatureModeIndex);
            this.fanSpeedModeIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "fanSpeedMode");
            indicesMap.put("fanSpeedMode", this.fanSpeedModeIndex);
            this.swingModeIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "swingMode");
            indicesMap.put("swingMode", this.swingModeIndex);
            this.locationBaseStatusIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "locationBaseStatus");
            indicesMap.put("locationBaseStatus", this.locationBaseStatusIndex);
            this.radiusIndex = getValidColumnIndex(path, table, "ApplianceLocationSettingInfoStruct", "radius");
            indicesMap.put("radius", this.radiusIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index, and the base class map, with those of another holder. The cast
         * means other must be a holder of this same type; any other ColumnInfo fails with a
         * ClassCastException before any field changes. The map is passed on as getIndicesMap
         * returns it.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ApplianceLocationSettingInfoStructColumnInfo otherInfo = (ApplianceLocationSettingInfoStructColumnInfo) other;
            this.realmGroupIDIndex = otherInfo.realmGroupIDIndex;
            this.serverGroupIDIndex = otherInfo.serverGroupIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.operationModeIndex = otherInfo.operationModeIndex;
            this.temperatureModeIndex = otherInfo.temperatureModeIndex;
            this.fanSpeedModeIndex = otherInfo.fanSpeedModeIndex;
            this.swingModeIndex = otherInfo.swingModeIndex;
            this.locationBaseStatusIndex = otherInfo.locationBaseStatusIndex;
            this.radiusIndex = otherInfo.radiusIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone to this type so callers get the column fields without a cast. All
         * fields are primitive longs, so the copy holds the same index values as the original.
         */
        @Override
        public final ApplianceLocationSettingInfoStructColumnInfo clone() {
            return (ApplianceLocationSettingInfoStructColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context in injectObjectContext;
     * all accessors depend on it.
     */
    private ApplianceLocationSettingInfoStructColumnInfo columnInfo;
    /**
     * Realm, Row and construction flags for this proxy; stays null until injectObjectContext runs.
     */
    private ProxyState proxyState;
    /**
     * Persisted field names in the same order as the columns created by initTable and
     * createRealmObjectSchema. The list is wrapped as unmodifiable, so getFieldNames can hand it
     * out without copying.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmGroupID");
        fieldNames.add("serverGroupID");
        fieldNames.add("realmUserID");
        fieldNames.add("operationMode");
        fieldNames.add("temperatureMode");
        fieldNames.add("fanSpeedMode");
        fieldNames.add("swingMode");
        fieldNames.add("locationBaseStatus");
        fieldNames.add("radius");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState may already be set here, because every accessor lazily calls injectObjectContext
     * and overridden accessors can run before this body, during superclass construction. Marking
     * construction finished switches the setters from their construction branch to normal row
     * writes, and from then on the primary key setter throws.
     */
    ApplianceLocationSettingInfoStructRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, Row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext into a new ProxyState. The context must already have been filled
     * with set(...) by the code constructing this proxy; the creators in this class do that and
     * clear it again in a finally block. The cast assumes the context carries column info of this
     * class's holder type.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceLocationSettingInfoStructColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.telneza.smartac.model.ApplianceLocationSettingInfoStruct>(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads realmGroupID from the row. checkIfValid runs before the read so that a closed or
     * invalid Realm is reported through that check, not through a row access.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$realmGroupID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmGroupIDIndex);
    }

    /**
     * realmGroupID is the primary key and is fixed when the row is created. During construction
     * any value is dropped, whatever the default-value flag says. After construction the call
     * still checks the Realm first and then always throws, so the key can only be given at row
     * creation, as copy and the JSON creators do.
     */
    @Override
    public void realmSet$realmGroupID(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is a primary key field. No need to check if the default value should be accepted
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmGroupID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$serverGroupID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverGroupIDIndex);
    }

    /**
     * Pattern shared by all non-key setters. During construction, a value is only written if the
     * context allowed default values; objects built in copyOrUpdate and
     * createOrUpdateUsingJsonObject set that flag to false, so field initializers run during
     * construction do not overwrite existing data. The construction write goes through the Table
     * with a trailing true argument, not through the Row.
     */
    @Override
    public void realmSet$serverGroupID(long value) {
        if (proxyState == null) {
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
        // Normal path after construction: the Realm must be valid before the cell is written at
        // the cached column index.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverGroupIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

    @Override
    public void realmSet$realmUserID(long value) {
        if (proxyState == null) {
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
     * The column is stored as a 64-bit integer and narrowed to int on read, keeping only the low
     * 32 bits. For example, a stored 4294967297 (2^32 + 1) reads back as 1. The other int getters
     * below narrow the same way.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$operationMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.operationModeIndex);
    }

    /**
     * The int argument widens to long without loss, so any int written here reads back unchanged
     * through realmGet$operationMode. The other int setters follow the same pattern.
     */
    @Override
    public void realmSet$operationMode(int value) {
        if (proxyState == null) {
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$temperatureMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.temperatureModeIndex);
    }

    @Override
    public void realmSet$temperatureMode(int value) {
        if (proxyState == null) {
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$fanSpeedMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fanSpeedModeIndex);
    }

    @Override
    public void realmSet$fanSpeedMode(int value) {
        if (proxyState == null) {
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$swingMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.swingModeIndex);
    }

    @Override
    public void realmSet$swingMode(int value) {
        if (proxyState == null) {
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$locationBaseStatus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.locationBaseStatusIndex);
    }

    @Override
    public void realmSet$locationBaseStatus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.locationBaseStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.locationBaseStatusIndex, value);
    }

    /**
     * radius is the only DOUBLE column; it is read with getDouble, and the cast to double does not
     * change the value.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$radius() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.radiusIndex);
    }

    /**
     * Same flow as the integer setters, but it uses setDouble both on the Table during
     * construction and on the Row afterwards.
     */
    @Override
    public void realmSet$radius(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.radiusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.radiusIndex, value);
    }

    /**
     * Adds the schema entry for this class only if the schema does not have one yet; otherwise the
     * existing entry is returned unchanged and nothing is checked. Only realmGroupID gets true for
     * the first two Property flags, matching the search index and primary key that initTable gives
     * it. The third flag is true for all nine fields, matching the non-nullable columns that
     * initTable creates.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ApplianceLocationSettingInfoStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceLocationSettingInfoStruct");
            realmObjectSchema.add(new Property("realmGroupID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("serverGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("operationMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("temperatureMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fanSpeedMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("swingMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("locationBaseStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("radius", RealmFieldType.DOUBLE, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ApplianceLocationSettingInfoStruct");
    }

    /**
     * Creates the table with nine non-nullable columns in FIELD_NAMES order. The search index on
     * realmGroupID is added before that column is made the primary key. An existing table is
     * returned as it is, without checks; validateTable is the method that checks an existing
     * table.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ApplianceLocationSettingInfoStruct")) {
            Table table = sharedRealm.getTable("class_ApplianceLocationSettingInfoStruct");
            table.addColumn(RealmFieldType.INTEGER, "realmGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "serverGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", false);
            table.addColumn(RealmFieldType.INTEGER, "operationMode", false);
            table.addColumn(RealmFieldType.INTEGER, "temperatureMode", false);
            table.addColumn(RealmFieldType.INTEGER, "fanSpeedMode", false);
            table.addColumn(RealmFieldType.INTEGER, "swingMode", false);
            table.addColumn(RealmFieldType.INTEGER, "locationBaseStatus", false);
            table.addColumn(RealmFieldType.DOUBLE, "radius", false);
            table.addSearchIndex(table.getColumnIndex("realmGroupID"));
            table.setPrimaryKey("realmGroupID");
            return table;
        }
        return sharedRealm.getTable("class_ApplianceLocationSettingInfoStruct");
    }

    /**
     * Checks an existing table against what this proxy expects and returns the resolved column
     * indices. Any mismatch in a column's presence, type, nullability, primary key or index stops
     * the check with RealmMigrationNeededException, and the first failing check wins. A nullable
     * key column that already holds a null stops it with IllegalStateException.
     */
    public static ApplianceLocationSettingInfoStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ApplianceLocationSettingInfoStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceLocationSettingInfoStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceLocationSettingInfoStruct");
        // The table must have at least nine columns. For example, 8 columns always throws. 10
        // columns only logs a debug message when allowExtraColumns is true and throws otherwise.
        // Exactly 9 skips this block.
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Maps every column name in the table, extra columns included, to its type, so the checks
        // below can look up fields by name regardless of column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here, before the per-field checks, because the nullability checks
        // below read columns through these indices.
        final ApplianceLocationSettingInfoStructColumnInfo columnInfo = new ApplianceLocationSettingInfoStructColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("realmGroupID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmGroupID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmGroupID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmGroupID' in existing Realm file.");
        }
        // A nullable key column is only rejected if it already contains a null; a nullable column
        // with no nulls passes this check and goes on to the primary key and index checks.
        if (table.isColumnNullable(columnInfo.realmGroupIDIndex) && table.findFirstNull(columnInfo.realmGroupIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmGroupID'. Either maintain the same type for primary key field 'realmGroupID', or remove the object with null value before migration.");
        }
        // The primary key column must be exactly the realmGroupID column, and that column must
        // also carry a search index.
        if (table.getPrimaryKey() != table.getColumnIndex("realmGroupID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmGroupID' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("realmGroupID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmGroupID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serverGroupID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverGroupID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverGroupID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverGroupID' in existing Realm file.");
        }
        // Fields read through primitive getters need non-nullable columns, so any nullable column
        // among them is rejected even if it holds no nulls. The same rule repeats for each field
        // below.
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
        if (!columnTypes.containsKey("locationBaseStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locationBaseStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locationBaseStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'locationBaseStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.locationBaseStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locationBaseStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'locationBaseStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("radius")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'radius' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // radius must be a DOUBLE column. An INTEGER column under that name is rejected here even
        // though its values could be read.
        if (columnTypes.get("radius") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'radius' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.radiusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'radius' does support null values in the existing Realm file. Use corresponding boxed type for field 'radius' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Table name used by initTable and validateTable: the class name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_ApplianceLocationSettingInfoStruct";
    }

    /**
     * Returns the shared unmodifiable list; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. In update mode it first looks for an
     * existing row by the JSON realmGroupID and wraps it in a proxy. Otherwise it creates a row
     * keyed by that value. After that, each present non-key field is written through the proxy
     * setters; absent fields are left as they are, and a JSON null for a non-key field throws.
     */
    @SuppressWarnings("cast")
    public static com.telneza.smartac.model.ApplianceLocationSettingInfoStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.telneza.smartac.model.ApplianceLocationSettingInfoStruct obj = null;
        if (update) {
            Table table = realm.getTable(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("realmGroupID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmGroupID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context carries the found row and false for default values, so field
                    // initializers running inside the proxy constructor are ignored and cannot
                    // overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplianceLocationSettingInfoStructRealmProxy();
                } finally {
                    // Clearing in finally keeps this row from leaking into a later proxy
                    // construction, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. The key field must be present, but
            // it may be null. For example, {"radius":2.0} throws here, while {"realmGroupID":null}
            // goes on to creation with a null key.
            if (!json.has("realmGroupID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmGroupID'.");
            }
            if (json.isNull("realmGroupID")) {
                // Passes null as the primary key value and true as the third argument to
                // createObjectInternal.
                obj = (io.realm.ApplianceLocationSettingInfoStructRealmProxy) realm.createObjectInternal(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ApplianceLocationSettingInfoStructRealmProxy) realm.createObjectInternal(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class, json.getLong("realmGroupID"), true, excludeFields);
            }
        }
        // The field is only written when the key is present, so an update leaves the stored value
        // in place if the JSON omits it. A JSON null throws, but by then the row has already been
        // found or created.
        if (json.has("serverGroupID")) {
            if (json.isNull("serverGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) json.getLong("serverGroupID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        if (json.has("operationMode")) {
            if (json.isNull("operationMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'operationMode' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$operationMode((int) json.getInt("operationMode"));
            }
        }
        if (json.has("temperatureMode")) {
            if (json.isNull("temperatureMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperatureMode' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$temperatureMode((int) json.getInt("temperatureMode"));
            }
        }
        if (json.has("fanSpeedMode")) {
            if (json.isNull("fanSpeedMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fanSpeedMode' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$fanSpeedMode((int) json.getInt("fanSpeedMode"));
            }
        }
        if (json.has("swingMode")) {
            if (json.isNull("swingMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'swingMode' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$swingMode((int) json.getInt("swingMode"));
            }
        }
        if (json.has("locationBaseStatus")) {
            if (json.isNull("locationBaseStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationBaseStatus' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$locationBaseStatus((int) json.getInt("locationBaseStatus"));
            }
        }
        if (json.has("radius")) {
            if (json.isNull("radius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
            } else {
                ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$radius((double) json.getDouble("radius"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged model instance, then copies it into the Realm.
     * Unknown names are skipped with skipValue. Each known field must be non-null, and
     * realmGroupID must appear somewhere in the object. This path never updates an existing row;
     * the copy is done by copyToRealm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.telneza.smartac.model.ApplianceLocationSettingInfoStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.telneza.smartac.model.ApplianceLocationSettingInfoStruct obj = new com.telneza.smartac.model.ApplianceLocationSettingInfoStruct();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("realmGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) reader.nextLong());
                }
                // Set only after a successful key read; a null key throws first and never reaches
                // this flag.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serverGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("operationMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'operationMode' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$operationMode((int) reader.nextInt());
                }
            } else if (name.equals("temperatureMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'temperatureMode' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$temperatureMode((int) reader.nextInt());
                }
            } else if (name.equals("fanSpeedMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fanSpeedMode' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$fanSpeedMode((int) reader.nextInt());
                }
            } else if (name.equals("swingMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'swingMode' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$swingMode((int) reader.nextInt());
                }
            } else if (name.equals("locationBaseStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationBaseStatus' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$locationBaseStatus((int) reader.nextInt());
                }
            } else if (name.equals("radius")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
                } else {
                    ((ApplianceLocationSettingInfoStructRealmProxyInterface) obj).realmSet$radius((double) reader.nextDouble());
                }
            } else {
                // Unknown fields are skipped, including nested objects or arrays, so extra JSON
                // data does not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, because the key can come in any position among the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmGroupID'.");
        }
        // The object is unmanaged up to this point; copyToRealm turns it into a managed row. Any
        // failure above leaves the Realm unchanged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. It rejects objects owned by a Realm on another
     * thread, returns objects of the same Realm file unchanged, and reuses the cache entry when
     * this object was already handled in the current operation. Otherwise it takes the update path
     * if update is true and a row with the same realmGroupID exists, and the copy path in every
     * other case.
     */
    public static com.telneza.smartac.model.ApplianceLocationSettingInfoStruct copyOrUpdate(Realm realm, com.telneza.smartac.model.ApplianceLocationSettingInfoStruct object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared only for objects that already have a Realm; an unmanaged object
        // has none and skips this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same Realm file path means the object is already stored here, so no copy or update is
        // made, even when update is true.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so an object met twice in one
        // operation yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telneza.smartac.model.ApplianceLocationSettingInfoStruct) cachedRealmObject;
        }

        com.telneza.smartac.model.ApplianceLocationSettingInfoStruct realmObject = null;
        boolean canUpdate = update;
        // Looks up the row whose primary key equals the object's realmGroupID. With no match,
        // canUpdate turns false and the object is copied into a new row instead.
        if (canUpdate) {
            Table table = realm.getTable(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ApplianceLocationSettingInfoStructRealmProxy();
                    // Cached before update runs, so any later lookup of the same source object in
                    // this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the fields of the existing row; copy creates a new row. The original
        // update flag is passed on to copy.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a managed row for an unmanaged object and copies every field into it. It returns the
     * cached result if this object was already copied in the current operation.
     */
    public static com.telneza.smartac.model.ApplianceLocationSettingInfoStruct copy(Realm realm, com.telneza.smartac.model.ApplianceLocationSettingInfoStruct newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telneza.smartac.model.ApplianceLocationSettingInfoStruct) cachedRealmObject;
        }

        // The key is passed into row creation because realmSet$realmGroupID throws once the proxy
        // has finished construction. The false argument disables default values for this new
        // object.
        com.telneza.smartac.model.ApplianceLocationSettingInfoStruct realmObject = realm.createObjectInternal(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class, ((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$realmGroupID(), false, Collections.<String>emptyList());
        // Cached before the fields are written, so the source object maps to this row even if a
        // later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$serverGroupID(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$serverGroupID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$operationMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$operationMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$temperatureMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$temperatureMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$fanSpeedMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$fanSpeedMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$swingMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$swingMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$locationBaseStatus(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$locationBaseStatus());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$radius(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$radius());
        // All eight non-key fields have been copied through the proxy setters, each of which
        // checks the Realm is valid before writing.
        return realmObject;
    }

    /**
     * Writes one object straight into the table through the native pointer, skipping proxy
     * objects, and returns its row index. An object already managed by this Realm file returns its
     * own row index unchanged. A key that is already present raises the duplicate key exception,
     * so insert never overwrites a row.
     */
    public static long insert(Realm realm, com.telneza.smartac.model.ApplianceLocationSettingInfoStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceLocationSettingInfoStructColumnInfo columnInfo = (ApplianceLocationSettingInfoStructColumnInfo) realm.schema.getColumnInfo(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceLocationSettingInfoStructRealmProxyInterface applianceLocationSettingInfoStructRealmProxyInterface = (ApplianceLocationSettingInfoStructRealmProxyInterface) object;
        Long primaryKeyValue = ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID());
        }
        // No row has this key yet, so a new empty row is added keyed by realmGroupID; the other
        // columns are filled below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
        } else {
            // An existing row with the same key makes insert fail instead of overwriting it;
            // insertOrUpdate takes the other branch.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object's row index so the caller can resolve it later in the same
        // operation.
        cache.put(object, rowIndex);
        // Each column is written by native index; the trailing false argument is the same for
        // every column written here.
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$operationMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$temperatureMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$fanSpeedMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$swingMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationBaseStatusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$locationBaseStatus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.radiusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$radius(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are looked up
     * once for all objects. Objects already in the cache are skipped, and objects managed by this
     * Realm file are only recorded with their own row index. Any duplicate key throws from inside
     * the loop, after the earlier objects have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceLocationSettingInfoStructColumnInfo columnInfo = (ApplianceLocationSettingInfoStructColumnInfo) realm.schema.getColumnInfo(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.telneza.smartac.model.ApplianceLocationSettingInfoStruct object = null;
        while (objects.hasNext()) {
            object = (com.telneza.smartac.model.ApplianceLocationSettingInfoStruct) objects.next();
            // Skipping cached objects means the same object repeated in the iterator is written
            // once, not reported as a duplicate key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ApplianceLocationSettingInfoStructRealmProxyInterface applianceLocationSettingInfoStructRealmProxyInterface = (ApplianceLocationSettingInfoStructRealmProxyInterface) object;
                Long primaryKeyValue = ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$operationMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$temperatureMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$fanSpeedMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$swingMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationBaseStatusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$locationBaseStatus(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.radiusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$radius(), false);
            }
        }
    }

    /**
     * Same as insert, except that an existing row with the same realmGroupID is reused, and all
     * its non-key columns are overwritten with the object's values.
     */
    public static long insertOrUpdate(Realm realm, com.telneza.smartac.model.ApplianceLocationSettingInfoStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceLocationSettingInfoStructColumnInfo columnInfo = (ApplianceLocationSettingInfoStructColumnInfo) realm.schema.getColumnInfo(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceLocationSettingInfoStructRealmProxyInterface applianceLocationSettingInfoStructRealmProxyInterface = (ApplianceLocationSettingInfoStructRealmProxyInterface) object;
        Long primaryKeyValue = ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID());
        }
        // Only a missing key adds a row; a found row index is kept and overwritten below, so no
        // duplicate key error is raised.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$operationMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$temperatureMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$fanSpeedMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$swingMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationBaseStatusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$locationBaseStatus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.radiusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$radius(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same hoisted lookups and the same cache and same-Realm
     * skipping as the batch insert. Each object either fills a new keyed row or overwrites the
     * matching one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceLocationSettingInfoStructColumnInfo columnInfo = (ApplianceLocationSettingInfoStructColumnInfo) realm.schema.getColumnInfo(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.telneza.smartac.model.ApplianceLocationSettingInfoStruct object = null;
        while (objects.hasNext()) {
            object = (com.telneza.smartac.model.ApplianceLocationSettingInfoStruct) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ApplianceLocationSettingInfoStructRealmProxyInterface applianceLocationSettingInfoStructRealmProxyInterface = (ApplianceLocationSettingInfoStructRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceLocationSettingInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$operationMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$temperatureMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fanSpeedModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$fanSpeedMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.swingModeIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$swingMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationBaseStatusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$locationBaseStatus(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.radiusIndex, rowIndex, applianceLocationSettingInfoStructRealmProxyInterface.realmGet$radius(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited by depth. It returns null past
     * maxDepth or for a null input. The cache maps each managed object to its copy and to the
     * smallest depth at which that copy was filled, so repeated objects share one copy.
     */
    public static com.telneza.smartac.model.ApplianceLocationSettingInfoStruct createDetachedCopy(com.telneza.smartac.model.ApplianceLocationSettingInfoStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telneza.smartac.model.ApplianceLocationSettingInfoStruct unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.telneza.smartac.model.ApplianceLocationSettingInfoStruct)cachedObject.object;
            }
            // Met again at a shallower depth than before: the earlier copy is reused but filled
            // again, and minDepth lowers. For example, a copy cached at depth 3 and reached now at
            // depth 1 gets minDepth 1. Reaching it later at depth 2 then returns it at once.
            unmanagedObject = (com.telneza.smartac.model.ApplianceLocationSettingInfoStruct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.telneza.smartac.model.ApplianceLocationSettingInfoStruct();
            // Cached before the fields are filled, so a path that comes back to this object during
            // the copy finds the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmGroupID(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$realmGroupID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$serverGroupID(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$serverGroupID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmUserID(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$realmUserID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$operationMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$operationMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$temperatureMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$temperatureMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$fanSpeedMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$fanSpeedMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$swingMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$swingMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$locationBaseStatus(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$locationBaseStatus());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) unmanagedObject).realmSet$radius(((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmGet$radius());
        // The unmanaged copy holds every field, including the primary key, which is allowed here
        // because it is not a proxy.
        return unmanagedObject;
    }

    /**
     * Copies every non-key field from newObject onto the managed realmObject through its setters.
     * realmGroupID is left alone because both already share it and the managed setter would throw.
     * The cache argument is not used by this method.
     */
    static com.telneza.smartac.model.ApplianceLocationSettingInfoStruct update(Realm realm, com.telneza.smartac.model.ApplianceLocationSettingInfoStruct realmObject, com.telneza.smartac.model.ApplianceLocationSettingInfoStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$serverGroupID(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$serverGroupID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$operationMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$operationMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$temperatureMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$temperatureMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$fanSpeedMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$fanSpeedMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$swingMode(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$swingMode());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$locationBaseStatus(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$locationBaseStatus());
        ((ApplianceLocationSettingInfoStructRealmProxyInterface) realmObject).realmSet$radius(((ApplianceLocationSettingInfoStructRealmProxyInterface) newObject).realmGet$radius());
        // Returns the same managed instance it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists every field in column order. For example, it produces
     * ApplianceLocationSettingInfoStruct = [{realmGroupID:5},{serverGroupID:7},...,{radius:2.5}],
     * each field in braces and separated by commas.
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm would fail in the getters, so the plain text Invalid
        // object is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceLocationSettingInfoStruct = [");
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
        stringBuilder.append("{locationBaseStatus:");
        stringBuilder.append(realmGet$locationBaseStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{radius:");
        stringBuilder.append(realmGet$radius());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the runtime access to this proxy's Realm and Row. It is null only if no accessor or
     * constructor has run injectObjectContext yet.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17/31 scheme, matching what
     * equals compares. The index is folded into 32 bits by XOR-ing its high half into its low
     * half; for a small index such as 5 the high half is 0, so the term is just 5. Field values do
     * not take part, so the hash stays the same when fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same Realm
     * file path, same table name and same row index. Field values are not compared. A proxy is
     * never equal to an unmanaged instance, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceLocationSettingInfoStructRealmProxy aApplianceLocationSettingInfoStruct = (ApplianceLocationSettingInfoStructRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApplianceLocationSettingInfoStruct.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceLocationSettingInfoStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once the path and table already match.
        if (proxyState.getRow$realm().getIndex() != aApplianceLocationSettingInfoStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
