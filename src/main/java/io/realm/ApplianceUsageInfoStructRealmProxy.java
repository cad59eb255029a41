/*
 * Maps the ApplianceUsageInfoStruct model onto a Realm table named class_ApplianceUsageInfoStruct,
 * which has 24 columns and is keyed by the integer realmUsageID. Model code reads and writes those
 * columns through the realmGet$ and realmSet$ accessors. The nested ColumnInfo resolves each field
 * name to a column index once per table, and every accessor reaches the proxy's row through
 * ProxyState using those cached indices. Static methods create or check the table and schema, turn
 * JSON into managed objects, copy, insert or upsert plain objects, and build detached copies. A
 * proxy is wired correctly only when BaseRealm.objectContext holds the Realm, row and column info
 * at construction time, so the methods that call the constructor set that context first and clear
 * it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceUsageInfoStruct;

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
 * Proxy subclass that stands for an ApplianceUsageInfoStruct bound to one table row. Every
 * realmGet$ reads straight from the row and every realmSet$ writes straight to it, so the proxy
 * keeps no field values of its own. It implements RealmObjectProxy, which exposes the ProxyState,
 * and the model's accessor interface. The static copy and insert methods cast to that interface so
 * they can read plain and managed objects the same way.
 */
public class ApplianceUsageInfoStructRealmProxy
        extends ApplianceUsageInfoStruct
        implements RealmObjectProxy, ApplianceUsageInfoStructRealmProxyInterface {

    /**
     * Holds the column index of each of the 24 persisted fields for one table, so accessors index
     * the row directly instead of looking up a column by name on each call. validateTable returns
     * one of these, and proxies receive one through the object context. copyColumnInfoFrom
     * refreshes an instance in place and clone duplicates it.
     */
    static final class ApplianceUsageInfoStructColumnInfo
            extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the primary-key column. The other index fields follow the same pattern: one
         * long per persisted field, each filled in the constructor by looking the field name up in
         * the table.
         */
        public long realmUsageIDIndex;
        public long serverUsageIDIndex;
        public long realmDeviceIDIndex;
        public long serverDeviceIDIndex;
        public long realmUserIDIndex;
        public long pageIndex;
        public long typeIndex;
        public long cloudStatusIndex;
        public long wifiStatusIndex;
        public long isMissingIndex;
        public long isUpdatedIndex;
        public long isOFFIndex;
        /**
         * roomTempUsage is the first of five Double fields (with humidityUsage, setTempUsage,
         * acModeUsage and powerConsumptionUsage) whose columns are NULLABLE, so their getters test
         * isNull before calling getDouble.
         */
        public long roomTempUsageIndex;
        public long humidityUsageIndex;
        public long setTempUsageIndex;
        public long operationModeIndex;
        public long acModeUsageIndex;
        public long powerConsumptionUsageIndex;
        public long powerOnTimeIndex;
        public long recordTimeStampIndex;
        /**
         * irCode, created_at and updated_at index STRING columns that accept null; apart from the
         * five Double columns, every other column is NOT_NULLABLE.
         */
        public long irCodeIndex;
        public long created_atIndex;
        public long updated_atIndex;
        public long timeStampIndex;

        /**
         * Resolves all 24 columns by name against the given table. Each index is recorded both in
         * a typed field and in a name-to-index map that is handed to setIndicesMap at the end. The
         * Realm path and the class name go along with each lookup.
         */
        ApplianceUsageInfoStructColumnInfo(String path, Table table) {
            // HashMap rounds the capacity of 24 up to a 32-slot table with a threshold of 24 at
            // the default load factor, so the 24 puts below fit without a resize.
            final Map<String, Long> indicesMap = new HashMap<>(24);
            // Each index is fetched and then put into the map under the same name it was looked up
            // with, so the typed field and the map entry for a name always agree.
            this.realmUsageIDIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "realmUsageID");
            indicesMap.put("realmUsageID", this.realmUsageIDIndex);
            this.serverUsageIDIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "serverUsageID");
            indicesMap.put("serverUsageID", this.serverUsageIDIndex);
            this.realmDeviceIDIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "realmDeviceID");
            indicesMap.put("realmDeviceID", this.realmDeviceIDIndex);
            this.serverDeviceIDIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "serverDeviceID");
            indicesMap.put("serverDeviceID", this.serverDeviceIDIndex);
            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);
            this.pageIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "page");
            indicesMap.put("page", this.pageIndex);
            this.typeIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "type");
            indicesMap.put("type", this.typeIndex);
            this.cloudStatusIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "cloudStatus");
            indicesMap.put("cloudStatus", this.cloudStatusIndex);
            this.wifiStatusIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "wifiStatus");
            indicesMap.put("wifiStatus", this.wifiStatusIndex);
            this.isMissingIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "isMissing");
            indicesMap.put("isMissing", this.isMissingIndex);
            this.isUpdatedIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "isUpdated");
            indicesMap.put("isUpdated", this.isUpdatedIndex);
            this.isOFFIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "isOFF");
            indicesMap.put("isOFF", this.isOFFIndex);
            this.roomTempUsageIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "roomTempUsage");
            indicesMap.put("roomTempUsage", this.roomTempUsageIndex);
            this.humidityUsageIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "humidityUsage");
            indicesMap.put("humidityUsage", this.humidityUsageIndex);
            this.setTempUsageIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "setTempUsage");
            indicesMap.put("setTempUsage", this.setTempUsageIndex);
            this.operationModeIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "operationMode");
            indicesMap.put("operationMode", this.operationModeIndex);
            this.acModeUsageIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "acModeUsage");
            indicesMap.put("acModeUsage", this.acModeUsageIndex);
            this.powerConsumptionUsageIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "powerConsumptionUsage");
            indicesMap.put("powerConsumptionUsage", this.powerConsumptionUsageIndex);
            this.powerOnTimeIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "powerOnTime");
            indicesMap.put("powerOnTime", this.powerOnTimeIndex);
            this.recordTimeStampIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "recordTimeStamp");
            indicesMap.put("recordTimeStamp", this.recordTimeStampIndex);
            this.irCodeIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "irCode");
            indicesMap.put("irCode", this.irCodeIndex);
            this.created_atIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "created_at");
            indicesMap.put("created_at", this.created_atIndex);
            this.updated_atIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "updated_at");
            indicesMap.put("updated_at", this.updated_atIndex);
            this.timeStampIndex = getValidColumnIndex(path, table, "ApplianceUsageInfoStruct", "timeStamp");
            indicesMap.put("timeStamp", this.timeStampIndex);

            // The map is published only after all 24 entries exist, so the base ColumnInfo never
            // receives a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance of the same layout. Proxies that
         * hold a reference to this instance read the fields on each access, so they use the copied
         * indices from their next access on without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if a ColumnInfo of another model is passed, so
            // callers must pass info built for this same model.
            final ApplianceUsageInfoStructColumnInfo otherInfo = (ApplianceUsageInfoStructColumnInfo) other;
            this.realmUsageIDIndex = otherInfo.realmUsageIDIndex;
            this.serverUsageIDIndex = otherInfo.serverUsageIDIndex;
            this.realmDeviceIDIndex = otherInfo.realmDeviceIDIndex;
            this.serverDeviceIDIndex = otherInfo.serverDeviceIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.pageIndex = otherInfo.pageIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.cloudStatusIndex = otherInfo.cloudStatusIndex;
            this.wifiStatusIndex = otherInfo.wifiStatusIndex;
            this.isMissingIndex = otherInfo.isMissingIndex;
            this.isUpdatedIndex = otherInfo.isUpdatedIndex;
            this.isOFFIndex = otherInfo.isOFFIndex;
            this.roomTempUsageIndex = otherInfo.roomTempUsageIndex;
            this.humidityUsageIndex = otherInfo.humidityUsageIndex;
            this.setTempUsageIndex = otherInfo.setTempUsageIndex;
            this.operationModeIndex = otherInfo.operationModeIndex;
            this.acModeUsageIndex = otherInfo.acModeUsageIndex;
            this.powerConsumptionUsageIndex = otherInfo.powerConsumptionUsageIndex;
            this.powerOnTimeIndex = otherInfo.powerOnTimeIndex;
            this.recordTimeStampIndex = otherInfo.recordTimeStampIndex;
            this.irCodeIndex = otherInfo.irCodeIndex;
            this.created_atIndex = otherInfo.created_atIndex;
            this.updated_atIndex = otherInfo.updated_atIndex;
            this.timeStampIndex = otherInfo.timeStampIndex;

            // The name map is taken from the other instance as well, keeping it in step with the
            // typed fields copied above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the base clone narrowed to this class, so callers keep access to the typed index
         * fields without a cast of their own.
         */
        @Override
        public final ApplianceUsageInfoStructColumnInfo clone() {
            return (ApplianceUsageInfoStructColumnInfo) super.clone();
        }

    }
    /**
     * Column indices used by every accessor. It is set only in injectObjectContext, from the
     * column info the context carries.
     */
    private ApplianceUsageInfoStructColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy. It has no field
     * initializer, so a value assigned by injectObjectContext while the superclass constructor
     * runs is not reset when this class's own initialization follows.
     */
    private ProxyState proxyState;
    /**
     * Names of the 24 persisted fields in the same order as the schema, exposed through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order used by createRealmObjectSchema and initTable.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmUsageID");
        fieldNames.add("serverUsageID");
        fieldNames.add("realmDeviceID");
        fieldNames.add("serverDeviceID");
        fieldNames.add("realmUserID");
        fieldNames.add("page");
        fieldNames.add("type");
        fieldNames.add("cloudStatus");
        fieldNames.add("wifiStatus");
        fieldNames.add("isMissing");
        fieldNames.add("isUpdated");
        fieldNames.add("isOFF");
        fieldNames.add("roomTempUsage");
        fieldNames.add("humidityUsage");
        fieldNames.add("setTempUsage");
        fieldNames.add("operationMode");
        fieldNames.add("acModeUsage");
        fieldNames.add("powerConsumptionUsage");
        fieldNames.add("powerOnTime");
        fieldNames.add("recordTimeStamp");
        fieldNames.add("irCode");
        fieldNames.add("created_at");
        fieldNames.add("updated_at");
        fieldNames.add("timeStamp");
        // Wrapped as unmodifiable so callers of getFieldNames cannot add to, remove from or
        // reorder the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * By the time this body runs, the ApplianceUsageInfoStruct constructor has already executed
     * and may have called accessors, which inject the context on first use. The null check covers
     * the case where that constructor called no accessor at all.
     */
    ApplianceUsageInfoStructRealmProxy() {
        // Skipped when an accessor already injected the context, so the context is read only once
        // per proxy.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase that the setters test with isUnderConstruction. After this,
        // non-key setters write to the row normally and realmSet$realmUsageID throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the current
     * object context into a new ProxyState. Callers must fill that context just before the proxy
     * is constructed. The creators shown here do so inside try blocks that clear the context in
     * finally, so a context left over from another object is not picked up.
     */
    private void injectObjectContext() {
        // Read once here. The cast on the next line fails if the context carries column info for
        // another model.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceUsageInfoStructColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplianceUsageInfoStruct>(ApplianceUsageInfoStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write to the
        // row or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded fields are stored alongside the other context values; no accessor in this class
        // reads them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. Every getter follows the same steps: inject the
     * context if the superclass constructor is still running, check the Realm, then read the
     * column at its cached index. The (long) cast changes nothing here; int getters use the same
     * getLong with a narrowing cast.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmUsageID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // checkIfValid runs on every access and before the row is touched, since the value exists
        // only in the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUsageIDIndex);
    }

    /**
     * The primary key can be set only while the object is under construction, and even then the
     * value is dropped. The key is fixed when the row is created, as in copy, which passes
     * realmUsageID to createObjectInternal. Any call after construction fails.
     */
    public void realmSet$realmUsageID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        // Assignments made by the model's constructor land here and are ignored, whatever the
        // default-value flag says.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        // checkIfValid runs first, so anything it reports takes precedence over the primary-key
        // exception below.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmUsageID' cannot be changed after object was created.");
    }

    /**
     * Same read path as the key getter; serverUsageID is an ordinary non-null INTEGER column.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverUsageID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverUsageIDIndex);
    }

    /**
     * Setter pattern shared by all non-key fields. During construction the value is written only
     * when the context allowed default values, through Table.setLong with a trailing true flag.
     * After construction the Realm is checked and the value goes through Row.setLong. The two
     * paths let values assigned in the model's constructor be either kept or dropped, as the
     * creator chose.
     */
    public void realmSet$serverUsageID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        // Under construction with default values refused, the call does nothing, so values the
        // model constructor assigns leave the row untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with the row index rather than through Row, and passes true
            // as the last argument; the insert methods below pass false to the native setters.
            row.getTable().setLong(columnInfo.serverUsageIDIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the Realm is checked before every write, as in the getters.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverUsageIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$realmDeviceID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmDeviceIDIndex);
    }

    public void realmSet$realmDeviceID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmDeviceIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmDeviceIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$serverDeviceID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverDeviceIDIndex);
    }

    public void realmSet$serverDeviceID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverDeviceIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverDeviceIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

    public void realmSet$realmUserID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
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
     * Stored as a 64-bit INTEGER and narrowed to int on read. Values written through realmSet$page
     * are ints, so they read back unchanged. A value outside int range written to the column by
     * other means would be truncated; for example, 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$page() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageIndex);
    }

    /**
     * The int widens to long for setLong, so any int, including negatives such as -1, is stored
     * exactly.
     */
    public void realmSet$page(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pageIndex, value);
    }

    /**
     * type, cloudStatus, wifiStatus, isMissing, isUpdated and operationMode all use the same
     * INTEGER-column, int-cast storage as page.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    public void realmSet$type(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$cloudStatus() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cloudStatusIndex);
    }

    public void realmSet$cloudStatus(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cloudStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cloudStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$wifiStatus() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.wifiStatusIndex);
    }

    public void realmSet$wifiStatus(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.wifiStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.wifiStatusIndex, value);
    }

    /**
     * isMissing is an int rather than a boolean, so any int value can be stored; isOFF is the only
     * field that uses a BOOLEAN column.
     */
    @SuppressWarnings("cast")
    public int realmGet$isMissing() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMissingIndex);
    }

    public void realmSet$isMissing(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isMissingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isMissingIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isUpdated() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isUpdatedIndex);
    }

    public void realmSet$isUpdated(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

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
     * Reads the one BOOLEAN column, using getBoolean rather than getLong.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isOFF() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOFFIndex);
    }

    /**
     * Same two-phase pattern as the integer setters, using setBoolean.
     */
    public void realmSet$isOFF(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOFFIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOFFIndex, value);
    }

    /**
     * Nullable Double getter. The column is tested with isNull first because getDouble returns a
     * primitive and cannot signal a missing value. A null cell comes back as null; any other value
     * is boxed.
     */
    @SuppressWarnings("cast")
    public Double realmGet$roomTempUsage() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The null test and the read are two separate row calls, each using the cached column
        // index.
        if (proxyState.getRow$realm().isNull(columnInfo.roomTempUsageIndex)) {
            return null;
        }
        // The (Double) cast boxes the primitive double returned by getDouble.
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.roomTempUsageIndex);
    }

    /**
     * Nullable setter: null is written with setNull and any other value with setDouble, both
     * during construction and afterwards.
     */
    public void realmSet$roomTempUsage(Double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // When default values are accepted, a null assigned by the model constructor is still
            // stored as null, so the row matches the object's initial state.
            if (value == null) {
                row.getTable().setNull(columnInfo.roomTempUsageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.roomTempUsageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the column rather than writing 0.0.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomTempUsageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.roomTempUsageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$humidityUsage() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.humidityUsageIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.humidityUsageIndex);
    }

    public void realmSet$humidityUsage(Double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.humidityUsageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.humidityUsageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.humidityUsageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.humidityUsageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$setTempUsage() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.setTempUsageIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.setTempUsageIndex);
    }

    public void realmSet$setTempUsage(Double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTempUsageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.setTempUsageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTempUsageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.setTempUsageIndex, value);
        }
    }

    /**
     * operationMode sits between the Double fields in schema order, but it is a non-null INTEGER
     * column read as int.
     */
    @SuppressWarnings("cast")
    public int realmGet$operationMode() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.operationModeIndex);
    }

    public void realmSet$operationMode(int value) {
        if (proxyState == null) {
            // Called from model's constructor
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
     * acModeUsage and powerConsumptionUsage repeat the nullable Double pattern of roomTempUsage.
     */
    @SuppressWarnings("cast")
    public Double realmGet$acModeUsage() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.acModeUsageIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.acModeUsageIndex);
    }

    public void realmSet$acModeUsage(Double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acModeUsageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.acModeUsageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acModeUsageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.acModeUsageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$powerConsumptionUsage() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.powerConsumptionUsageIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.powerConsumptionUsageIndex);
    }

    public void realmSet$powerConsumptionUsage(Double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.powerConsumptionUsageIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.powerConsumptionUsageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.powerConsumptionUsageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.powerConsumptionUsageIndex, value);
        }
    }

    /**
     * powerOnTime, recordTimeStamp and timeStamp are full 64-bit longs, so nothing is narrowed on
     * read.
     */
    @SuppressWarnings("cast")
    public long realmGet$powerOnTime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.powerOnTimeIndex);
    }

    public void realmSet$powerOnTime(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.powerOnTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.powerOnTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$recordTimeStamp() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.recordTimeStampIndex);
    }

    public void realmSet$recordTimeStamp(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recordTimeStampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recordTimeStampIndex, value);
    }

    /**
     * The String getters read with getString alone, without the isNull test the Double getters
     * need.
     */
    @SuppressWarnings("cast")
    public String realmGet$irCode() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.irCodeIndex);
    }

    /**
     * Null and non-null Strings take separate calls, setNull versus setString, in both phases.
     */
    public void realmSet$irCode(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.irCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.irCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.irCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.irCodeIndex, value);
        }
    }

    /**
     * created_at and updated_at are plain nullable Strings; nothing here parses them or checks
     * their format.
     */
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    public void realmSet$created_at(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    public void realmSet$updated_at(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updated_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
        }
    }

    /**
     * Last of the 24 accessor pairs. Like every non-key setter, it writes to the row at once when
     * the object is not under construction.
     */
    @SuppressWarnings("cast")
    public long realmGet$timeStamp() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timeStampIndex);
    }

    public void realmSet$timeStamp(long value) {
        if (proxyState == null) {
            // Called from model's constructor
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
     * Registers the model's 24 properties when the schema has no ApplianceUsageInfoStruct entry,
     * and returns the new entry. If an entry already exists it is returned as it is, whatever
     * properties it holds.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ApplianceUsageInfoStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceUsageInfoStruct");
            // The three flags after the type line up with initTable. Only realmUsageID has the
            // first two set, matching the search index and primary key added there. The third flag
            // is false exactly for the five DOUBLE and three STRING columns that initTable creates
            // as NULLABLE.
            realmObjectSchema.add(new Property("realmUsageID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("serverUsageID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmDeviceID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("serverDeviceID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("page", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("cloudStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("wifiStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isMissing", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isUpdated", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isOFF", RealmFieldType.BOOLEAN, false, false, true));
            // Nullable Double property; its last flag, false, corresponds to Table.NULLABLE in
            // initTable.
            realmObjectSchema.add(new Property("roomTempUsage", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("humidityUsage", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("setTempUsage", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("operationMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("acModeUsage", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("powerConsumptionUsage", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("powerOnTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("recordTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("irCode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("created_at", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("updated_at", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("timeStamp", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        // Reached only when the entry already existed; nothing is added to it.
        return realmSchema.get("ApplianceUsageInfoStruct");
    }

    /**
     * Creates the backing table with all 24 columns, in the same order as FIELD_NAMES, when it
     * does not exist yet, and returns it. An existing table is returned unchanged even if its
     * columns differ.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ApplianceUsageInfoStruct")) {
            Table table = sharedRealm.getTable("class_ApplianceUsageInfoStruct");
            // These column names must match the strings used in ColumnInfo, FIELD_NAMES,
            // createRealmObjectSchema and validateTable; renaming one here alone makes the name
            // lookups fail.
            table.addColumn(RealmFieldType.INTEGER, "realmUsageID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverUsageID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmDeviceID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverDeviceID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "page", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "cloudStatus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "wifiStatus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isMissing", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isUpdated", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isOFF", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "roomTempUsage", Table.NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "humidityUsage", Table.NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "setTempUsage", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "operationMode", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "acModeUsage", Table.NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "powerConsumptionUsage", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "powerOnTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "recordTimeStamp", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "irCode", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "created_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "updated_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "timeStamp", Table.NOT_NULLABLE);
            // The key column gets a search index and is then declared the primary key;
            // validateTable rejects a table that lacks either.
            table.addSearchIndex(table.getColumnIndex("realmUsageID"));
            table.setPrimaryKey("realmUsageID");
            return table;
        }
        // Existing table: no column is added or checked here.
        return sharedRealm.getTable("class_ApplianceUsageInfoStruct");
    }

    /**
     * Checks an existing table against the model. The table must exist and have at least 24
     * columns, or more only when allowExtraColumns is true, and each field must have the expected
     * name, type and nullability. A mismatch throws RealmMigrationNeededException, except for a
     * null stored in a nullable key column, which throws IllegalStateException. On success the
     * resolved ColumnInfo is returned for the accessors to use.
     */
    public static ApplianceUsageInfoStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ApplianceUsageInfoStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceUsageInfoStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceUsageInfoStruct");
        // For example, a table with 23 columns always throws. A table with 25 columns throws
        // unless allowExtraColumns is true; in that case the count is only logged at debug level
        // and validation goes on with the 24 known names.
        final long columnCount = table.getColumnCount();
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Built from the table's actual columns, so the existence and type checks below run
        // against what the file holds, not against the model.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop counter is a long because getColumnCount returns a long.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Created before the per-field checks because the nullability and index checks below need
        // each column's index.
        final ApplianceUsageInfoStructColumnInfo columnInfo = new ApplianceUsageInfoStructColumnInfo(sharedRealm.getPath(), table);

        // Key checks, in this order: the column is present, is INTEGER, holds no nulls, is the
        // table's primary key, and has a search index.
        if (!columnTypes.containsKey("realmUsageID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmUsageID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmUsageID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmUsageID' in existing Realm file.");
        }
        // A nullable key column is accepted as long as it holds no null; only a stored null fails,
        // and it fails with IllegalStateException rather than a migration exception. For example,
        // a nullable realmUsageID column holding 1, 2 and 3 passes this check.
        if (table.isColumnNullable(columnInfo.realmUsageIDIndex) && table.findFirstNull(columnInfo.realmUsageIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmUsageID'. Either maintain the same type for primary key field 'realmUsageID', or remove the object with null value before migration.");
        }
        // Compares the table's primary-key column index with the index found for the name
        // realmUsageID.
        if (table.getPrimaryKey() != table.getColumnIndex("realmUsageID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmUsageID' in existing Realm file. Add @PrimaryKey.");
        }
        // A search index is required on the key in addition to its primary-key status.
        if (!table.hasSearchIndex(table.getColumnIndex("realmUsageID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmUsageID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each primitive field (long, int or boolean) gets the same three checks: present, of the
        // right column type, and not nullable, since its Java type cannot hold null.
        if (!columnTypes.containsKey("serverUsageID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverUsageID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverUsageID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverUsageID' in existing Realm file.");
        }
        // A nullable column for a primitive field fails even if no row holds a null.
        if (table.isColumnNullable(columnInfo.serverUsageIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverUsageID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverUsageID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmDeviceID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmDeviceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmDeviceID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmDeviceID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realmDeviceIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmDeviceID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmDeviceID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverDeviceID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverDeviceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverDeviceID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverDeviceID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.serverDeviceIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverDeviceID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverDeviceID' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("page")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'page' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("page") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'page' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'page' does support null values in the existing Realm file. Use corresponding boxed type for field 'page' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cloudStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cloudStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cloudStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'cloudStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cloudStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cloudStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'cloudStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("wifiStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'wifiStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wifiStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'wifiStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.wifiStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'wifiStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'wifiStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isMissing")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isMissing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isMissing") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isMissing' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isMissingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isMissing' does support null values in the existing Realm file. Use corresponding boxed type for field 'isMissing' or migrate using RealmObjectSchema.setNullable().");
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
        // isOFF is the only field checked against BOOLEAN.
        if (!columnTypes.containsKey("isOFF")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isOFF' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOFF") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isOFF' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isOFFIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isOFF' does support null values in the existing Realm file. Use corresponding boxed type for field 'isOFF' or migrate using RealmObjectSchema.setNullable().");
        }
        // For the boxed Double fields the rule is reversed: the column must be nullable, because
        // the accessors read and write null.
        if (!columnTypes.containsKey("roomTempUsage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roomTempUsage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomTempUsage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'roomTempUsage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roomTempUsageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roomTempUsage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'roomTempUsage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("humidityUsage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'humidityUsage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("humidityUsage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'humidityUsage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.humidityUsageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'humidityUsage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'humidityUsage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("setTempUsage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'setTempUsage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("setTempUsage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'setTempUsage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.setTempUsageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'setTempUsage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'setTempUsage' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("acModeUsage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'acModeUsage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("acModeUsage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'acModeUsage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.acModeUsageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'acModeUsage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'acModeUsage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("powerConsumptionUsage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'powerConsumptionUsage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("powerConsumptionUsage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'powerConsumptionUsage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.powerConsumptionUsageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'powerConsumptionUsage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'powerConsumptionUsage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("powerOnTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'powerOnTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("powerOnTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'powerOnTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.powerOnTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'powerOnTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'powerOnTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("recordTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recordTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recordTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'recordTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.recordTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recordTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'recordTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields follow the Double rule and must be nullable.
        if (!columnTypes.containsKey("irCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'irCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("irCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'irCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.irCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'irCode' is required. Either set @Required to field 'irCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'created_at' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("timeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'timeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timeStamp' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 24 fields have passed.
        return columnInfo;
    }

    /**
     * Uses the same table name literal as initTable and validateTable; changing one without the
     * others would point them at different tables.
     */
    public static String getTableName() {
        return "class_ApplianceUsageInfoStruct";
    }

    /**
     * Returns the unmodifiable list built in the static initializer, the same instance on every
     * call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true and a non-null
     * realmUsageID that matches a row, a proxy is bound to that row; otherwise a new object is
     * created with the key from the JSON. Every other field is set only if the JSON has its key,
     * so absent keys leave the row's current or default value in place. A null for a non-nullable
     * field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static ApplianceUsageInfoStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        ApplianceUsageInfoStruct obj = null;
        if (update) {
            Table table = realm.getTable(ApplianceUsageInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key, so a missing or null key skips the
            // lookup and falls through to creation.
            if (!json.isNull("realmUsageID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmUsageID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context carries the Realm, the found row, this model's column info,
                    // false for default values and no excluded fields; the proxy constructor on
                    // the next line reads it through injectObjectContext.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceUsageInfoStruct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplianceUsageInfoStructRealmProxy();
                } finally {
                    // Cleared in finally so the context does not outlive this one construction,
                    // even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            if (!json.has("realmUsageID")) {
                // A missing key is rejected here, after any update lookup, so it applies whatever
                // the update flag is.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmUsageID'.");
            }
            // The key must be present as a name, but a JSON null is passed on to
            // createObjectInternal as a null key.
            obj = json.isNull("realmUsageID") ? realm.createObjectInternal(ApplianceUsageInfoStruct.class, null, true, excludeFields) : realm.createObjectInternal(ApplianceUsageInfoStruct.class, json.getLong("realmUsageID"), true, excludeFields);
        }
        // Non-nullable field pattern: an absent key leaves the field alone, a JSON null throws,
        // and any other value is read with getLong and written through the proxy setter.
        if (json.has("serverUsageID")) {
            if (json.isNull("serverUsageID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverUsageID' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$serverUsageID((long) json.getLong("serverUsageID"));
            }
        }
        if (json.has("realmDeviceID")) {
            if (json.isNull("realmDeviceID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmDeviceID' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$realmDeviceID((long) json.getLong("realmDeviceID"));
            }
        }
        if (json.has("serverDeviceID")) {
            if (json.isNull("serverDeviceID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverDeviceID' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$serverDeviceID((long) json.getLong("serverDeviceID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        // Int fields are read with getInt.
        if (json.has("page")) {
            if (json.isNull("page")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'page' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$page((int) json.getInt("page"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("cloudStatus")) {
            if (json.isNull("cloudStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudStatus' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$cloudStatus((int) json.getInt("cloudStatus"));
            }
        }
        if (json.has("wifiStatus")) {
            if (json.isNull("wifiStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wifiStatus' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$wifiStatus((int) json.getInt("wifiStatus"));
            }
        }
        if (json.has("isMissing")) {
            if (json.isNull("isMissing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMissing' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$isMissing((int) json.getInt("isMissing"));
            }
        }
        if (json.has("isUpdated")) {
            if (json.isNull("isUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) json.getInt("isUpdated"));
            }
        }
        // Read with getBoolean.
        if (json.has("isOFF")) {
            if (json.isNull("isOFF")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOFF' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$isOFF((boolean) json.getBoolean("isOFF"));
            }
        }
        // Nullable field pattern: a JSON null writes null into the column instead of throwing.
        if (json.has("roomTempUsage")) {
            if (json.isNull("roomTempUsage")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$roomTempUsage(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$roomTempUsage((double) json.getDouble("roomTempUsage"));
            }
        }
        if (json.has("humidityUsage")) {
            if (json.isNull("humidityUsage")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$humidityUsage(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$humidityUsage((double) json.getDouble("humidityUsage"));
            }
        }
        if (json.has("setTempUsage")) {
            if (json.isNull("setTempUsage")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$setTempUsage(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$setTempUsage((double) json.getDouble("setTempUsage"));
            }
        }
        if (json.has("operationMode")) {
            if (json.isNull("operationMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'operationMode' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$operationMode((int) json.getInt("operationMode"));
            }
        }
        if (json.has("acModeUsage")) {
            if (json.isNull("acModeUsage")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$acModeUsage(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$acModeUsage((double) json.getDouble("acModeUsage"));
            }
        }
        if (json.has("powerConsumptionUsage")) {
            if (json.isNull("powerConsumptionUsage")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$powerConsumptionUsage(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$powerConsumptionUsage((double) json.getDouble("powerConsumptionUsage"));
            }
        }
        if (json.has("powerOnTime")) {
            if (json.isNull("powerOnTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'powerOnTime' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$powerOnTime((long) json.getLong("powerOnTime"));
            }
        }
        if (json.has("recordTimeStamp")) {
            if (json.isNull("recordTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordTimeStamp' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$recordTimeStamp((long) json.getLong("recordTimeStamp"));
            }
        }
        // String fields are read with getString and also accept null.
        if (json.has("irCode")) {
            if (json.isNull("irCode")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$irCode(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$irCode((java.lang.String) json.getString("irCode"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$created_at((java.lang.String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$updated_at((java.lang.String) json.getString("updated_at"));
            }
        }
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // Returns the managed object; with update, this is the proxy bound to the existing row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ApplianceUsageInfoStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy. The realm parameter is used only in the final
        // copyToRealm call, so the Realm is not touched while the stream is read.
        ApplianceUsageInfoStruct obj = new ApplianceUsageInfoStruct();
        // Tracks whether a non-null realmUsageID was read; it is checked only after the whole
        // object has been consumed.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("realmUsageID")) {
                // The key is accepted only as a number; a JSON null throws at once.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUsageID' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$realmUsageID((long) reader.nextLong());
                }
                // Set only after nextLong has succeeded.
                hasPrimaryKey = true;
            } else if (name.equals("serverUsageID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverUsageID' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$serverUsageID((long) reader.nextLong());
                }
            } else if (name.equals("realmDeviceID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmDeviceID' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$realmDeviceID((long) reader.nextLong());
                }
            } else if (name.equals("serverDeviceID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverDeviceID' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$serverDeviceID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("page")) {
                // Int fields are read with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'page' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$page((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("cloudStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudStatus' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$cloudStatus((int) reader.nextInt());
                }
            } else if (name.equals("wifiStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wifiStatus' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$wifiStatus((int) reader.nextInt());
                }
            } else if (name.equals("isMissing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMissing' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$isMissing((int) reader.nextInt());
                }
            } else if (name.equals("isUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) reader.nextInt());
                }
            } else if (name.equals("isOFF")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOFF' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$isOFF((boolean) reader.nextBoolean());
                }
            } else if (name.equals("roomTempUsage")) {
                // For nullable fields the null token is skipped and null is stored instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$roomTempUsage(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$roomTempUsage((double) reader.nextDouble());
                }
            } else if (name.equals("humidityUsage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$humidityUsage(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$humidityUsage((double) reader.nextDouble());
                }
            } else if (name.equals("setTempUsage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$setTempUsage(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$setTempUsage((double) reader.nextDouble());
                }
            } else if (name.equals("operationMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'operationMode' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$operationMode((int) reader.nextInt());
                }
            } else if (name.equals("acModeUsage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$acModeUsage(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$acModeUsage((double) reader.nextDouble());
                }
            } else if (name.equals("powerConsumptionUsage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$powerConsumptionUsage(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$powerConsumptionUsage((double) reader.nextDouble());
                }
            } else if (name.equals("powerOnTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'powerOnTime' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$powerOnTime((long) reader.nextLong());
                }
            } else if (name.equals("recordTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordTimeStamp' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$recordTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("irCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$irCode(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$irCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$created_at((java.lang.String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$updated_at((java.lang.String) reader.nextString());
                }
            } else if (name.equals("timeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
                } else {
                    ((ApplianceUsageInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) reader.nextLong());
                }
            } else {
                // The value of an unknown name is skipped, so extra JSON keys are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the key check, so the reader is past this object even
        // when the key is missing.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmUsageID'.");
        }
        // Returns the managed copy produced by copyToRealm; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns an object into a managed one in this Realm. A proxy from another thread's Realm is
     * rejected, a proxy already in a Realm at the same path is returned as it is, and an object
     * already in the cache returns its mapped proxy. With update true and an existing row for the
     * same realmUsageID, that row is overwritten through update; in every other case copy creates
     * a new row.
     */
    public static ApplianceUsageInfoStruct copyOrUpdate(Realm realm, ApplianceUsageInfoStruct object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The check compares thread ids and applies only to proxies whose Realm is set; unmanaged
        // objects skip it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The match is by file path, so an object from another Realm instance on the same path and
        // thread is not copied again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already produced for them, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceUsageInfoStruct) cachedRealmObject;
        }
        ApplianceUsageInfoStruct realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ApplianceUsageInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            // realmGet$realmUsageID is called through the interface, so it works for plain models
            // and for proxies of another Realm alike.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID());
            if (rowIndex == Table.NO_MATCH) {
                // No matching row: the method falls back to copy even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceUsageInfoStruct.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ApplianceUsageInfoStructRealmProxy();
                    // Cached before update writes the fields, so the source object maps to this
                    // proxy from here on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy receives the original update flag.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmUsageID and copies the other 23 fields into it
     * through the new proxy's setters. If the source was already copied, the cached proxy is
     * returned instead.
     */
    public static ApplianceUsageInfoStruct copy(Realm realm, ApplianceUsageInfoStruct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceUsageInfoStruct) cachedRealmObject;
        }
        // The key goes in at creation because realmSet$realmUsageID on the resulting proxy refuses
        // later changes.
        ApplianceUsageInfoStruct realmObject = realm.createObjectInternal(ApplianceUsageInfoStruct.class, ((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$realmUsageID(), false, Collections.<String>emptyList());
        // Registered in the cache before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$serverUsageID(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$serverUsageID());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$realmDeviceID(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$realmDeviceID());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$serverDeviceID(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$serverDeviceID());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$page(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$page());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$type(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$type());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$cloudStatus(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$cloudStatus());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$wifiStatus(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$wifiStatus());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$isMissing(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$isMissing());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$isOFF(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$isOFF());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$roomTempUsage(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$roomTempUsage());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$humidityUsage(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$humidityUsage());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$setTempUsage(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$setTempUsage());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$operationMode(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$operationMode());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$acModeUsage(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$acModeUsage());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$powerConsumptionUsage(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$powerConsumptionUsage());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$powerOnTime(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$powerOnTime());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$recordTimeStamp(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$recordTimeStamp());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$irCode(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$irCode());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$created_at(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$created_at());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$updated_at(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$updated_at());
        ((ApplianceUsageInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceUsageInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
        // Each setter above wrote into the row directly, so the returned proxy already reflects
        // every copied value.
        return realmObject;
    }

    /**
     * Writes one object into a new row through native table calls, without building a proxy, and
     * returns the row index. A proxy already in a Realm at the same path is not written; its
     * current row index is returned. A row that already holds the same realmUsageID leads to
     * throwDuplicatePrimaryKeyException; insertOrUpdate is the variant that writes over such a
     * row.
     */
    public static long insert(Realm realm, ApplianceUsageInfoStruct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceUsageInfoStruct.class);
        // The native pointer and column info are fetched once and reused for every set below.
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceUsageInfoStructColumnInfo columnInfo = (ApplianceUsageInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceUsageInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created already holding the key, so the key column never goes through
            // a setter.
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, mapping the source object to its row index.
        cache.put(object, rowIndex);
        // One long variable carries each integer field in turn; int fields widen to long here.
        long nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverUsageID();
        Table.nativeSetLong(tableNativePtr, columnInfo.serverUsageIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmDeviceID();
        Table.nativeSetLong(tableNativePtr, columnInfo.realmDeviceIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverDeviceID();
        Table.nativeSetLong(tableNativePtr, columnInfo.serverDeviceIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmUserID();
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$page();
        Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$type();
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$cloudStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudStatusIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$wifiStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.wifiStatusIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isMissing();
        Table.nativeSetLong(tableNativePtr, columnInfo.isMissingIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isUpdated();
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, nativeValue, false);
        // The last argument is false for every native set in the insert methods.
        boolean booleanValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isOFF();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOFFIndex, rowIndex, booleanValue, false);
        // dlv holds each nullable Double in turn. A null is not written at all, which leaves the
        // new row's column as addEmptyRowWithPrimaryKey created it.
        Double dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$roomTempUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.roomTempUsageIndex, rowIndex, dlv, false);
        }
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$humidityUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.humidityUsageIndex, rowIndex, dlv, false);
        }
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$setTempUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.setTempUsageIndex, rowIndex, dlv, false);
        }
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$operationMode();
        Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, nativeValue, false);
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$acModeUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.acModeUsageIndex, rowIndex, dlv, false);
        }
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerConsumptionUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.powerConsumptionUsageIndex, rowIndex, dlv, false);
        }
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerOnTime();
        Table.nativeSetLong(tableNativePtr, columnInfo.powerOnTimeIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$recordTimeStamp();
        Table.nativeSetLong(tableNativePtr, columnInfo.recordTimeStampIndex, rowIndex, nativeValue, false);
        // Strings follow the same rule: only non-null values are written.
        String value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$irCode();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, value, false);
        }
        value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$created_at();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, value, false);
        }
        value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$updated_at();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, value, false);
        }
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$timeStamp();
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, nativeValue, false);
        // Index of the newly added row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are looked up once, then each object
     * from the iterator is written as in the single insert. Objects already in the cache are
     * skipped, so an instance that appears twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceUsageInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceUsageInfoStructColumnInfo columnInfo = (ApplianceUsageInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceUsageInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceUsageInfoStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceUsageInfoStruct) objects.next();
            if(!cache.containsKey(object)) {
                // Same path test as the single insert, applied per object.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy already in this Realm's file only has its row index recorded, and
                    // the loop moves on without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID(), false);
                } else {
                    // A duplicate key is handled as in the single insert, with no overwrite.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recording the row index lets later lookups in the same cache map this object to
                // its row.
                cache.put(object, rowIndex);
                long nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverUsageID();
                Table.nativeSetLong(tableNativePtr, columnInfo.serverUsageIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmDeviceID();
                Table.nativeSetLong(tableNativePtr, columnInfo.realmDeviceIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverDeviceID();
                Table.nativeSetLong(tableNativePtr, columnInfo.serverDeviceIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmUserID();
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$page();
                Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$type();
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$cloudStatus();
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudStatusIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$wifiStatus();
                Table.nativeSetLong(tableNativePtr, columnInfo.wifiStatusIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isMissing();
                Table.nativeSetLong(tableNativePtr, columnInfo.isMissingIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isUpdated();
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, nativeValue, false);
                boolean booleanValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isOFF();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOFFIndex, rowIndex, booleanValue, false);
                Double dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$roomTempUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.roomTempUsageIndex, rowIndex, dlv, false);
                }
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$humidityUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.humidityUsageIndex, rowIndex, dlv, false);
                }
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$setTempUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.setTempUsageIndex, rowIndex, dlv, false);
                }
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$operationMode();
                Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, nativeValue, false);
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$acModeUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.acModeUsageIndex, rowIndex, dlv, false);
                }
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerConsumptionUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.powerConsumptionUsageIndex, rowIndex, dlv, false);
                }
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerOnTime();
                Table.nativeSetLong(tableNativePtr, columnInfo.powerOnTimeIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$recordTimeStamp();
                Table.nativeSetLong(tableNativePtr, columnInfo.recordTimeStampIndex, rowIndex, nativeValue, false);
                String value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$irCode();
                if (value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, value, false);
                }
                value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$created_at();
                if (value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, value, false);
                }
                value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$updated_at();
                if (value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, value, false);
                }
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$timeStamp();
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, nativeValue, false);
            }
        }
    }

    /**
     * Like insert, except that a row already holding the same realmUsageID is overwritten instead
     * of rejected, and nullable fields that are null are set to null explicitly so no old value
     * survives.
     */
    public static long insertOrUpdate(Realm realm, ApplianceUsageInfoStruct object, Map<RealmModel,Long> cache) {
        // A proxy already in this file is returned by row index without rewriting any field.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceUsageInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceUsageInfoStructColumnInfo columnInfo = (ApplianceUsageInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceUsageInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID());
        }
        // A new row is added only when no row matched; otherwise rowIndex points at the existing
        // row and all 23 non-key columns are rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID(), false);
        }
        cache.put(object, rowIndex);
        long nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverUsageID();
        Table.nativeSetLong(tableNativePtr, columnInfo.serverUsageIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmDeviceID();
        Table.nativeSetLong(tableNativePtr, columnInfo.realmDeviceIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverDeviceID();
        Table.nativeSetLong(tableNativePtr, columnInfo.serverDeviceIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmUserID();
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$page();
        Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$type();
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$cloudStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudStatusIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$wifiStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.wifiStatusIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isMissing();
        Table.nativeSetLong(tableNativePtr, columnInfo.isMissingIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isUpdated();
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, nativeValue, false);
        boolean booleanValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isOFF();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOFFIndex, rowIndex, booleanValue, false);
        Double dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$roomTempUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.roomTempUsageIndex, rowIndex, dlv, false);
        } else {
            // The explicit null matters here because the row may be an existing one still holding
            // a previous value; insert, which only writes new rows, skips this step.
            Table.nativeSetNull(tableNativePtr, columnInfo.roomTempUsageIndex, rowIndex, false);
        }
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$humidityUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.humidityUsageIndex, rowIndex, dlv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.humidityUsageIndex, rowIndex, false);
        }
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$setTempUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.setTempUsageIndex, rowIndex, dlv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTempUsageIndex, rowIndex, false);
        }
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$operationMode();
        Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, nativeValue, false);
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$acModeUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.acModeUsageIndex, rowIndex, dlv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acModeUsageIndex, rowIndex, false);
        }
        dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerConsumptionUsage();
        if (dlv != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.powerConsumptionUsageIndex, rowIndex, dlv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.powerConsumptionUsageIndex, rowIndex, false);
        }
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerOnTime();
        Table.nativeSetLong(tableNativePtr, columnInfo.powerOnTimeIndex, rowIndex, nativeValue, false);
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$recordTimeStamp();
        Table.nativeSetLong(tableNativePtr, columnInfo.recordTimeStampIndex, rowIndex, nativeValue, false);
        String value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$irCode();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, value, false);
        } else {
            // Strings get the same explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.irCodeIndex, rowIndex, false);
        }
        value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$created_at();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$updated_at();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$timeStamp();
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, nativeValue, false);
        // Either the existing row's index or that of the new row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object steps and the same cache rule as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceUsageInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceUsageInfoStructColumnInfo columnInfo = (ApplianceUsageInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceUsageInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceUsageInfoStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceUsageInfoStruct) objects.next();
            // Cached objects skip the whole body, including the row lookup.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is added only when no existing row has this key.
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceUsageInfoStructRealmProxyInterface) object).realmGet$realmUsageID(), false);
                }
                cache.put(object, rowIndex);
                long nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverUsageID();
                Table.nativeSetLong(tableNativePtr, columnInfo.serverUsageIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmDeviceID();
                Table.nativeSetLong(tableNativePtr, columnInfo.realmDeviceIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$serverDeviceID();
                Table.nativeSetLong(tableNativePtr, columnInfo.serverDeviceIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$realmUserID();
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$page();
                Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$type();
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$cloudStatus();
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudStatusIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$wifiStatus();
                Table.nativeSetLong(tableNativePtr, columnInfo.wifiStatusIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isMissing();
                Table.nativeSetLong(tableNativePtr, columnInfo.isMissingIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isUpdated();
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, nativeValue, false);
                boolean booleanValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$isOFF();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOFFIndex, rowIndex, booleanValue, false);
                Double dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$roomTempUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.roomTempUsageIndex, rowIndex, dlv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomTempUsageIndex, rowIndex, false);
                }
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$humidityUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.humidityUsageIndex, rowIndex, dlv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.humidityUsageIndex, rowIndex, false);
                }
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$setTempUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.setTempUsageIndex, rowIndex, dlv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.setTempUsageIndex, rowIndex, false);
                }
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$operationMode();
                Table.nativeSetLong(tableNativePtr, columnInfo.operationModeIndex, rowIndex, nativeValue, false);
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$acModeUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.acModeUsageIndex, rowIndex, dlv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acModeUsageIndex, rowIndex, false);
                }
                dlv = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerConsumptionUsage();
                if (dlv != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.powerConsumptionUsageIndex, rowIndex, dlv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.powerConsumptionUsageIndex, rowIndex, false);
                }
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$powerOnTime();
                Table.nativeSetLong(tableNativePtr, columnInfo.powerOnTimeIndex, rowIndex, nativeValue, false);
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$recordTimeStamp();
                Table.nativeSetLong(tableNativePtr, columnInfo.recordTimeStampIndex, rowIndex, nativeValue, false);
                String value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$irCode();
                if (value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.irCodeIndex, rowIndex, false);
                }
                value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$created_at();
                if (value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                value = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$updated_at();
                if (value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                nativeValue = ((ApplianceUsageInfoStructRealmProxyInterface)object).realmGet$timeStamp();
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, nativeValue, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object holding all 24 values. Returns null when the
     * object is null or currentDepth exceeds maxDepth. The cache maps each source to its copy and
     * to the smallest depth it was copied at, so one source yields the same copy throughout one
     * detach.
     */
    public static ApplianceUsageInfoStruct createDetachedCopy(ApplianceUsageInfoStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies, while a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceUsageInfoStruct standaloneObject;
        // For example, a source first copied at depth 2 and met again at depth 1 fails the test 1
        // >= 2, so the same copy is refilled and minDepth drops to 1; met again at depth 3, 3 >= 1
        // holds and the copy is returned untouched.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceUsageInfoStruct)cachedObject.object;
            }
            // The existing copy is reused rather than replaced, so references already handed out
            // keep pointing at it.
            standaloneObject = (ApplianceUsageInfoStruct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached before its fields are filled.
            standaloneObject = new ApplianceUsageInfoStruct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // unmanagedRO is the source and unmanagedSO the copy; both are used through the accessor
        // interface.
        ApplianceUsageInfoStructRealmProxyInterface unmanagedRO = (ApplianceUsageInfoStructRealmProxyInterface)realmObject;
        ApplianceUsageInfoStructRealmProxyInterface unmanagedSO = (ApplianceUsageInfoStructRealmProxyInterface)standaloneObject;
        // The key is copied too, unlike in update. The copy is a plain model object, so this call
        // does not go through the proxy's key setter, which would reject the change.
        unmanagedSO.realmSet$realmUsageID(unmanagedRO.realmGet$realmUsageID());
        unmanagedSO.realmSet$serverUsageID(unmanagedRO.realmGet$serverUsageID());
        unmanagedSO.realmSet$realmDeviceID(unmanagedRO.realmGet$realmDeviceID());
        unmanagedSO.realmSet$serverDeviceID(unmanagedRO.realmGet$serverDeviceID());
        unmanagedSO.realmSet$realmUserID(unmanagedRO.realmGet$realmUserID());
        unmanagedSO.realmSet$page(unmanagedRO.realmGet$page());
        unmanagedSO.realmSet$type(unmanagedRO.realmGet$type());
        unmanagedSO.realmSet$cloudStatus(unmanagedRO.realmGet$cloudStatus());
        unmanagedSO.realmSet$wifiStatus(unmanagedRO.realmGet$wifiStatus());
        unmanagedSO.realmSet$isMissing(unmanagedRO.realmGet$isMissing());
        unmanagedSO.realmSet$isUpdated(unmanagedRO.realmGet$isUpdated());
        unmanagedSO.realmSet$isOFF(unmanagedRO.realmGet$isOFF());
        unmanagedSO.realmSet$roomTempUsage(unmanagedRO.realmGet$roomTempUsage());
        unmanagedSO.realmSet$humidityUsage(unmanagedRO.realmGet$humidityUsage());
        unmanagedSO.realmSet$setTempUsage(unmanagedRO.realmGet$setTempUsage());
        unmanagedSO.realmSet$operationMode(unmanagedRO.realmGet$operationMode());
        unmanagedSO.realmSet$acModeUsage(unmanagedRO.realmGet$acModeUsage());
        unmanagedSO.realmSet$powerConsumptionUsage(unmanagedRO.realmGet$powerConsumptionUsage());
        unmanagedSO.realmSet$powerOnTime(unmanagedRO.realmGet$powerOnTime());
        unmanagedSO.realmSet$recordTimeStamp(unmanagedRO.realmGet$recordTimeStamp());
        unmanagedSO.realmSet$irCode(unmanagedRO.realmGet$irCode());
        unmanagedSO.realmSet$created_at(unmanagedRO.realmGet$created_at());
        unmanagedSO.realmSet$updated_at(unmanagedRO.realmGet$updated_at());
        unmanagedSO.realmSet$timeStamp(unmanagedRO.realmGet$timeStamp());
        // The copy is returned filled, even when it came from the cache at a deeper level.
        return standaloneObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject and
     * returns realmObject. The key is left out because realmSet$realmUsageID on a finished proxy
     * throws, and because copyOrUpdate found this row by that key already. The cache is not read
     * here.
     */
    static ApplianceUsageInfoStruct update(Realm realm, ApplianceUsageInfoStruct realmObject, ApplianceUsageInfoStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ApplianceUsageInfoStructRealmProxyInterface realmObjectTarget = (ApplianceUsageInfoStructRealmProxyInterface) realmObject;
        ApplianceUsageInfoStructRealmProxyInterface realmObjectSource = (ApplianceUsageInfoStructRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$serverUsageID(realmObjectSource.realmGet$serverUsageID());
        realmObjectTarget.realmSet$realmDeviceID(realmObjectSource.realmGet$realmDeviceID());
        realmObjectTarget.realmSet$serverDeviceID(realmObjectSource.realmGet$serverDeviceID());
        realmObjectTarget.realmSet$realmUserID(realmObjectSource.realmGet$realmUserID());
        realmObjectTarget.realmSet$page(realmObjectSource.realmGet$page());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$cloudStatus(realmObjectSource.realmGet$cloudStatus());
        realmObjectTarget.realmSet$wifiStatus(realmObjectSource.realmGet$wifiStatus());
        realmObjectTarget.realmSet$isMissing(realmObjectSource.realmGet$isMissing());
        realmObjectTarget.realmSet$isUpdated(realmObjectSource.realmGet$isUpdated());
        realmObjectTarget.realmSet$isOFF(realmObjectSource.realmGet$isOFF());
        realmObjectTarget.realmSet$roomTempUsage(realmObjectSource.realmGet$roomTempUsage());
        realmObjectTarget.realmSet$humidityUsage(realmObjectSource.realmGet$humidityUsage());
        realmObjectTarget.realmSet$setTempUsage(realmObjectSource.realmGet$setTempUsage());
        realmObjectTarget.realmSet$operationMode(realmObjectSource.realmGet$operationMode());
        realmObjectTarget.realmSet$acModeUsage(realmObjectSource.realmGet$acModeUsage());
        realmObjectTarget.realmSet$powerConsumptionUsage(realmObjectSource.realmGet$powerConsumptionUsage());
        realmObjectTarget.realmSet$powerOnTime(realmObjectSource.realmGet$powerOnTime());
        realmObjectTarget.realmSet$recordTimeStamp(realmObjectSource.realmGet$recordTimeStamp());
        realmObjectTarget.realmSet$irCode(realmObjectSource.realmGet$irCode());
        realmObjectTarget.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectTarget.realmSet$timeStamp(realmObjectSource.realmGet$timeStamp());
        return realmObject;
    }

    /**
     * Formats all 24 fields as name:value pairs in schema order. An object that is no longer valid
     * yields "Invalid object" without any field being read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below touches the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is wrapped in braces and separated by commas, with the whole list in square
        // brackets.
        StringBuilder stringBuilder = new StringBuilder("ApplianceUsageInfoStruct = [");
        stringBuilder.append("{realmUsageID:");
        stringBuilder.append(realmGet$realmUsageID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverUsageID:");
        stringBuilder.append(realmGet$serverUsageID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmDeviceID:");
        stringBuilder.append(realmGet$realmDeviceID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverDeviceID:");
        stringBuilder.append(realmGet$serverDeviceID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmUserID:");
        stringBuilder.append(realmGet$realmUserID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page:");
        stringBuilder.append(realmGet$page());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudStatus:");
        stringBuilder.append(realmGet$cloudStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wifiStatus:");
        stringBuilder.append(realmGet$wifiStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMissing:");
        stringBuilder.append(realmGet$isMissing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(realmGet$isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOFF:");
        stringBuilder.append(realmGet$isOFF());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomTempUsage:");
        // Nullable fields print the text null. Each is read twice, once for the test and once for
        // the value.
        stringBuilder.append(realmGet$roomTempUsage() != null ? realmGet$roomTempUsage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{humidityUsage:");
        stringBuilder.append(realmGet$humidityUsage() != null ? realmGet$humidityUsage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTempUsage:");
        stringBuilder.append(realmGet$setTempUsage() != null ? realmGet$setTempUsage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operationMode:");
        stringBuilder.append(realmGet$operationMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acModeUsage:");
        stringBuilder.append(realmGet$acModeUsage() != null ? realmGet$acModeUsage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{powerConsumptionUsage:");
        stringBuilder.append(realmGet$powerConsumptionUsage() != null ? realmGet$powerConsumptionUsage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{powerOnTime:");
        stringBuilder.append(realmGet$powerOnTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordTimeStamp:");
        stringBuilder.append(realmGet$recordTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{irCode:");
        stringBuilder.append(realmGet$irCode() != null ? realmGet$irCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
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
     * Returns the state set by injectObjectContext; the static copy and insert methods read it to
     * find an object's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, matching equals, so two proxies of
     * the same row hash alike. Field values play no part, so changing a field does not change the
     * hash.
     */
    @Override
    public int hashCode() {
        // Assumes proxyState is set, as it is after construction.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its two halves; index 5 gives 5, and
        // index 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index, in a table of the same name, in
     * a Realm at the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared exactly, a plain ApplianceUsageInfoStruct never equals a
        // proxy, even one holding identical values.
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceUsageInfoStructRealmProxy aApplianceUsageInfoStruct = (ApplianceUsageInfoStructRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aApplianceUsageInfoStruct.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only to each other.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceUsageInfoStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after the path and the table name.
        if (proxyState.getRow$realm().getIndex() != aApplianceUsageInfoStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
