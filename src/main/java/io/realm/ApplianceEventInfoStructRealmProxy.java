/*
 * Maps the ApplianceEventInfoStruct model onto a Realm table keyed by the long field realmEventID.
 * Besides the key, the table has 23 integer columns, 1 boolean column and 3 nullable string
 * columns. The nested column-info class resolves every column's position once. Each realmGet$ and
 * realmSet$ accessor then reads or writes the bound row through proxyState, which is filled from
 * the shared object context before or during construction. Static helpers create or check the
 * schema and table, build managed objects from JSON, copy or natively insert unmanaged objects
 * (optionally overwriting rows found by key), and detach managed objects. Callers must set the
 * object context before constructing a proxy and clear it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceEventInfoStruct;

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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplianceEventInfoStructRealmProxy extends ApplianceEventInfoStruct
    implements RealmObjectProxy, ApplianceEventInfoStructRealmProxyInterface {

    /**
     * Holds the table position of each of the 28 model fields, so accessors address a cell by
     * number instead of by name on every call. validateTable builds one instance from a live
     * table. A proxy receives an instance through the object context in injectObjectContext.
     * copyColumnInfoFrom lets an existing instance take over another's positions in place, and
     * clone yields an independent instance of this same type.
     */
    static final class ApplianceEventInfoStructColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each field holds the column index for the same-named model field. The values are read
         * once, at construction or by copyColumnInfoFrom, so they describe the table layout at
         * that moment and are not re-read on later access.
         */
        public long realmEventIDIndex;
        public long serverEventIDIndex;
        public long realmScheduleIDIndex;
        public long serverScheduleIDIndex;
        public long realmUserIDIndex;
        public long deviceEventIDIndex;
        public long deviceScheduleIDIndex;
        public long isDeletedIndex;
        public long isUpdatedIndex;
        public long eventSNIndex;
        public long oldEnableStatusIndex;
        public long newEnableStatusIndex;
        public long eventHourIndex;
        public long eventMinuteIndex;
        public long eventSecIndex;
        public long eventIR_srcIndex;
        public long eventIR_freqIndex;
        public long eventPowerIndex;
        public long eventModeIndex;
        public long eventTempIndex;
        public long eventFanSpeedIndex;
        public long eventSwingStatusIndex;
        public long isDeviceSyncIndex;
        public long isNewEventIndex;
        public long irCodeIndex;
        public long created_atIndex;
        public long updated_atIndex;
        public long timeStampIndex;

        /**
         * Resolves all 28 columns on the given table by name through getValidColumnIndex, passing
         * the file path and class name with each column name. It stores every result twice: in a
         * typed field that the accessors read, and in a name-to-index map that is handed to the
         * base class at the end, so both views hold identical numbers.
         */
        ApplianceEventInfoStructColumnInfo(String path, Table table) {
            // The capacity of 28 matches the number of columns, one map entry per model field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(28);
            // Each index is looked up by column name, so the value does not depend on the order in
            // which the fields are declared in this class.
            this.realmEventIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "realmEventID");
            indicesMap.put("realmEventID", this.realmEventIDIndex);

            this.serverEventIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "serverEventID");
            indicesMap.put("serverEventID", this.serverEventIDIndex);

            this.realmScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "realmScheduleID");
            indicesMap.put("realmScheduleID", this.realmScheduleIDIndex);

            this.serverScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "serverScheduleID");
            indicesMap.put("serverScheduleID", this.serverScheduleIDIndex);

            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);

            this.deviceEventIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "deviceEventID");
            indicesMap.put("deviceEventID", this.deviceEventIDIndex);

            this.deviceScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "deviceScheduleID");
            indicesMap.put("deviceScheduleID", this.deviceScheduleIDIndex);

            this.isDeletedIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "isDeleted");
            indicesMap.put("isDeleted", this.isDeletedIndex);

            this.isUpdatedIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "isUpdated");
            indicesMap.put("isUpdated", this.isUpdatedIndex);

            this.eventSNIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventSN");
            indicesMap.put("eventSN", this.eventSNIndex);

            this.oldEnableStatusIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "oldEnableStatus");
            indicesMap.put("oldEnableStatus", this.oldEnableStatusIndex);

            this.newEnableStatusIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "newEnableStatus");
            indicesMap.put("newEnableStatus", this.newEnableStatusIndex);

            this.eventHourIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventHour");
            indicesMap.put("eventHour", this.eventHourIndex);

            this.eventMinuteIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventMinute");
            indicesMap.put("eventMinute", this.eventMinuteIndex);

            this.eventSecIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventSec");
            indicesMap.put("eventSec", this.eventSecIndex);

            this.eventIR_srcIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventIR_src");
            indicesMap.put("eventIR_src", this.eventIR_srcIndex);

            this.eventIR_freqIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventIR_freq");
            indicesMap.put("eventIR_freq", this.eventIR_freqIndex);

            this.eventPowerIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventPower");
            indicesMap.put("eventPower", this.eventPowerIndex);

            this.eventModeIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventMode");
            indicesMap.put("eventMode", this.eventModeIndex);

            this.eventTempIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventTemp");
            indicesMap.put("eventTemp", this.eventTempIndex);

            this.eventFanSpeedIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventFanSpeed");
            indicesMap.put("eventFanSpeed", this.eventFanSpeedIndex);

            this.eventSwingStatusIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "eventSwingStatus");
            indicesMap.put("eventSwingStatus", this.eventSwingStatusIndex);

            this.isDeviceSyncIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "isDeviceSync");
            indicesMap.put("isDeviceSync", this.isDeviceSyncIndex);

            this.isNewEventIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "isNewEvent");
            indicesMap.put("isNewEvent", this.isNewEventIndex);

            this.irCodeIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "irCode");
            indicesMap.put("irCode", this.irCodeIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.updated_atIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "updated_at");
            indicesMap.put("updated_at", this.updated_atIndex);

            this.timeStampIndex = getValidColumnIndex(path, table, "ApplianceEventInfoStruct", "timeStamp");
            indicesMap.put("timeStamp", this.timeStampIndex);

            // Runs only after all 28 entries are in the map, so the base class never receives a
            // partly filled map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all 28 indices of this instance with those of another, so any proxy already
         * holding this instance sees the new positions without swapping objects. The cast requires
         * the argument to be an ApplianceEventInfoStructColumnInfo; any other ColumnInfo subtype
         * throws ClassCastException before a single field is touched.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ApplianceEventInfoStructColumnInfo otherInfo = (ApplianceEventInfoStructColumnInfo) other;
            this.realmEventIDIndex = otherInfo.realmEventIDIndex;
            this.serverEventIDIndex = otherInfo.serverEventIDIndex;
            this.realmScheduleIDIndex = otherInfo.realmScheduleIDIndex;
            this.serverScheduleIDIndex = otherInfo.serverScheduleIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.deviceEventIDIndex = otherInfo.deviceEventIDIndex;
            this.deviceScheduleIDIndex = otherInfo.deviceScheduleIDIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.isUpdatedIndex = otherInfo.isUpdatedIndex;
            this.eventSNIndex = otherInfo.eventSNIndex;
            this.oldEnableStatusIndex = otherInfo.oldEnableStatusIndex;
            this.newEnableStatusIndex = otherInfo.newEnableStatusIndex;
            this.eventHourIndex = otherInfo.eventHourIndex;
            this.eventMinuteIndex = otherInfo.eventMinuteIndex;
            this.eventSecIndex = otherInfo.eventSecIndex;
            this.eventIR_srcIndex = otherInfo.eventIR_srcIndex;
            this.eventIR_freqIndex = otherInfo.eventIR_freqIndex;
            this.eventPowerIndex = otherInfo.eventPowerIndex;
            this.eventModeIndex = otherInfo.eventModeIndex;
            this.eventTempIndex = otherInfo.eventTempIndex;
            this.eventFanSpeedIndex = otherInfo.eventFanSpeedIndex;
            this.eventSwingStatusIndex = otherInfo.eventSwingStatusIndex;
            this.isDeviceSyncIndex = otherInfo.isDeviceSyncIndex;
            this.isNewEventIndex = otherInfo.isNewEventIndex;
            this.irCodeIndex = otherInfo.irCodeIndex;
            this.created_atIndex = otherInfo.created_atIndex;
            this.updated_atIndex = otherInfo.updated_atIndex;
            this.timeStampIndex = otherInfo.timeStampIndex;

            // The name map is taken from the other instance as well, keeping the map consistent
            // with the typed indices just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone's result to this type so callers need no cast. The index fields
         * are primitive longs, so the clone's indices are independent values that later changes to
         * either instance do not share.
         */
        @Override
        public final ApplianceEventInfoStructColumnInfo clone() {
            return (ApplianceEventInfoStructColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table, assigned in injectObjectContext from the context's
     * column info; every getter and setter reads its cell position from here.
     */
    private ApplianceEventInfoStructColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the accept-default-value flag and the construction
     * flag. It is null until injectObjectContext runs, which is why every accessor tests it before
     * use.
     */
    private ProxyState<ApplianceEventInfoStruct> proxyState;
    /**
     * Model field names in the same order in which initTable creates the table columns, returned
     * by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in column order, so entry i names column i of a table made by initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmEventID");
        fieldNames.add("serverEventID");
        fieldNames.add("realmScheduleID");
        fieldNames.add("serverScheduleID");
        fieldNames.add("realmUserID");
        fieldNames.add("deviceEventID");
        fieldNames.add("deviceScheduleID");
        fieldNames.add("isDeleted");
        fieldNames.add("isUpdated");
        fieldNames.add("eventSN");
        fieldNames.add("oldEnableStatus");
        fieldNames.add("newEnableStatus");
        fieldNames.add("eventHour");
        fieldNames.add("eventMinute");
        fieldNames.add("eventSec");
        fieldNames.add("eventIR_src");
        fieldNames.add("eventIR_freq");
        fieldNames.add("eventPower");
        fieldNames.add("eventMode");
        fieldNames.add("eventTemp");
        fieldNames.add("eventFanSpeed");
        fieldNames.add("eventSwingStatus");
        fieldNames.add("isDeviceSync");
        fieldNames.add("isNewEvent");
        fieldNames.add("irCode");
        fieldNames.add("created_at");
        fieldNames.add("updated_at");
        fieldNames.add("timeStamp");
        // Wrapping the list as unmodifiable keeps callers of getFieldNames from changing the
        // shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the caller to have filled the object context before construction, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do. The null check matters because the
     * model's constructor runs first and may already have called a setter, which injected the
     * context on demand. proxyState has no initializer, so that value survives the superclass
     * constructor and must not be replaced here.
     */
    ApplianceEventInfoStructRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, non-key setters write through the live row,
        // and the primary-key setter throws instead of silently dropping its value.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies everything a proxy needs out of the object context: the column indices, a new
     * ProxyState tied to this instance, then the context's Realm, row, accept-default-value flag
     * and excluded-field list. Running it twice would replace proxyState and lose the construction
     * state, which is why every caller first checks for null.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceEventInfoStructColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplianceEventInfoStruct>(ApplianceEventInfoStruct.class, this);
        // The Realm and row are set first; the row is the object every getter and setter reads
        // from or writes to.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row. It is
        // copied from the context, so it is fixed by whoever prepared the context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. The null check lets this work even when the
     * model's constructor calls it. The validity check on the owning Realm comes before the row is
     * touched, so an unusable Realm is caught before any cell access.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmEventID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmEventIDIndex);
    }

    /**
     * Key setter with no write path at all. While the proxy is under construction, any value,
     * including one assigned in the model's constructor, is dropped, because the key was already
     * fixed by the row the context bound. After construction it always throws:
     * realmSet$realmEventID(5) on a managed object fails even when the stored key is already 5.
     */
    public void realmSet$realmEventID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        } else {
            // The Realm check runs before the exception, so an unusable Realm is reported ahead of
            // the key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'realmEventID' cannot be changed after object was created.");
        }
    }

    /**
     * Reads a long column directly; the column and the Java type are both 64-bit, so no narrowing
     * can occur.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverEventID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverEventIDIndex);
    }

    /**
     * Three-way path shared by all non-key setters. With no proxyState yet, the context is
     * injected first. During construction, the value is written only if the context allowed
     * default values and is otherwise silently dropped, so constructor defaults never overwrite a
     * row that was bound to existing data. After construction, the Realm is checked and the value
     * is written through the row.
     */
    public void realmSet$serverEventID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // With default values refused (the update paths pass false), the method returns here
            // and the row keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row's index and a final true flag, rather than
            // through Row.setLong as the post-construction branch does. This branch never calls
            // checkIfValid.
            row.getTable().setLong(columnInfo.serverEventIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverEventIDIndex, value);
    }

    /**
     * Same read path as serverEventID. The (long) cast changes nothing, since getLong already
     * returns a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmScheduleID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmScheduleIDIndex);
    }

    /**
     * Follows the serverEventID setter. createOrUpdateUsingJsonObject throws on a JSON null for
     * this key before ever calling here, because the column is declared not nullable.
     */
    public void realmSet$realmScheduleID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmScheduleIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmScheduleIDIndex, value);
    }

    /**
     * Reads the long column. validateTable has already rejected files where this column is
     * nullable, so the row holds a number here, never null.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverScheduleID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverScheduleIDIndex);
    }

    /**
     * Same construction rules as serverEventID. copy, update and both JSON paths reach the table
     * through this setter. insert and insertOrUpdate bypass it with Table.nativeSetLong, so a
     * behaviour change here does not affect them.
     */
    public void realmSet$serverScheduleID(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverScheduleIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverScheduleIDIndex, value);
    }

    /**
     * Returns the stored 64-bit value unchanged. toString, copy, update and the insert helpers
     * read the field through this getter whenever the object handed to them is a proxy.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

    /**
     * Accepts any long. Neither this setter nor validateTable applies a range check, so whatever
     * value the caller passes is stored unchanged.
     */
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
     * The column stores 64-bit integers, but this field is an int, so the cast keeps only the low
     * 32 bits: a stored 4294967297 would read back as 1. Values written through the int setter
     * widen without loss, so they round-trip exactly.
     */
    @SuppressWarnings("cast")
    public int realmGet$deviceEventID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceEventIDIndex);
    }

    /**
     * The int argument widens to long for setLong, so every int value fits. validateTable only
     * checks that the column is a non-nullable integer column; it does not check that stored
     * values fit in an int.
     */
    public void realmSet$deviceEventID(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deviceEventIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deviceEventIDIndex, value);
    }

    /**
     * Narrowing read like deviceEventID. Negative values survive the round trip because widening
     * preserves the sign: -1 is stored as -1L and cast back to -1.
     */
    @SuppressWarnings("cast")
    public int realmGet$deviceScheduleID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceScheduleIDIndex);
    }

    /**
     * Same path as the other int setters. JSON input arrives already converted by getInt or
     * nextInt, so any conversion of the JSON number happens in those readers before this setter
     * runs.
     */
    public void realmSet$deviceScheduleID(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deviceScheduleIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deviceScheduleIDIndex, value);
    }

    /**
     * The field is an int backed by an INTEGER column; validateTable checks for INTEGER, not
     * BOOLEAN. Any int value can be stored and read back, not only 0 and 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDeleted() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    /**
     * Writes with setLong, not with setBoolean as realmSet$isNewEvent does. Each setter must match
     * its column type, because validateTable rejects a file whose column type differs.
     */
    public void realmSet$isDeleted(int value) {
        if (proxyState == null) {
            // Called from model's constructor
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
     * Integer-backed like isDeleted; the cast narrows the stored long to an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$isUpdated() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isUpdatedIndex);
    }

    /**
     * When copyOrUpdate binds an existing row, it constructs the proxy with default values
     * refused. A value set by the model's constructor then stops here, and the stored value
     * remains until update copies in the new one.
     */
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
     * Reads the int field. For a row created by copy, this returns whatever copy transferred from
     * the source object's getter.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventSN() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventSNIndex);
    }

    /**
     * createUsingJsonStream calls realmSet$eventSN on a plain model instance, not a proxy, so this
     * override is only reached once that object has been copied into the Realm.
     */
    public void realmSet$eventSN(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventSNIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventSNIndex, value);
    }

    /**
     * Narrowing read from the integer column at oldEnableStatusIndex, like the other int fields.
     */
    @SuppressWarnings("cast")
    public int realmGet$oldEnableStatus() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.oldEnableStatusIndex);
    }

    /**
     * Nothing here keeps this field in step with newEnableStatus. Each is written only when its
     * own setter or a bulk copy runs.
     */
    public void realmSet$oldEnableStatus(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.oldEnableStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.oldEnableStatusIndex, value);
    }

    /**
     * Reads its own integer column. It has no link to oldEnableStatus, even though update and copy
     * write the two back to back.
     */
    @SuppressWarnings("cast")
    public int realmGet$newEnableStatus() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.newEnableStatusIndex);
    }

    /**
     * update writes this right after oldEnableStatus, following column order. The order has no
     * effect on the result, since each call writes one independent cell.
     */
    public void realmSet$newEnableStatus(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.newEnableStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.newEnableStatusIndex, value);
    }

    /**
     * Returns the stored value without any range check; nothing in this class limits it, so a
     * stored 25 reads back as 25.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventHour() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventHourIndex);
    }

    /**
     * No range check happens here; values such as 25 or -3 are stored exactly as given.
     */
    public void realmSet$eventHour(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventHourIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventHourIndex, value);
    }

    /**
     * Narrowing read from the integer column at eventMinuteIndex; like eventHour, it has no range
     * check.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventMinute() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventMinuteIndex);
    }

    /**
     * During construction, the row index comes from the bound row, so the write still lands on the
     * correct row even though construction has not finished.
     */
    public void realmSet$eventMinute(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventMinuteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventMinuteIndex, value);
    }

    /**
     * Reads the int from its column. Each getter call runs its own validity check, so reading
     * three time fields runs three checks.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventSec() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventSecIndex);
    }

    /**
     * Only the post-construction branch calls checkIfValid. The construction branch writes through
     * the table without it.
     */
    public void realmSet$eventSec(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventSecIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventSecIndex, value);
    }

    /**
     * Narrowing read of the integer column at eventIR_srcIndex. The name is used unchanged as the
     * column name, the JSON key and the FIELD_NAMES entry.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventIR_src() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIR_srcIndex);
    }

    /**
     * Both JSON readers match the key eventIR_src exactly. The stream reader skips a key spelled
     * any other way, and the object reader leaves the field unset.
     */
    public void realmSet$eventIR_src(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventIR_srcIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIR_srcIndex, value);
    }

    /**
     * The Java type is int, so the field holds 32-bit values. Writes through the int setter
     * therefore always fit the read-back cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventIR_freq() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIR_freqIndex);
    }

    /**
     * Widened to long on write; realmGet$eventIR_freq narrows it back to the same int on read.
     */
    public void realmSet$eventIR_freq(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventIR_freqIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIR_freqIndex, value);
    }

    /**
     * validateTable requires a non-nullable INTEGER column here, so this read never meets a null
     * cell.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventPower() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventPowerIndex);
    }

    /**
     * When default values are refused, a value passed during construction is discarded without an
     * error, so the caller cannot tell that it was dropped.
     */
    public void realmSet$eventPower(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventPowerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventPowerIndex, value);
    }

    /**
     * Narrowing read that returns whatever int was last written by this setter, copy, update or
     * the insert helpers.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventMode() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventModeIndex);
    }

    /**
     * Both JSON paths reject a null for this key with IllegalArgumentException before reaching
     * here, because the column is required.
     */
    public void realmSet$eventMode(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventModeIndex, value);
    }

    /**
     * Returns an int from an integer column. Fractional JSON input is never stored here as a
     * fraction, since the JSON paths convert it with getInt or nextInt before calling the setter.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventTemp() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventTempIndex);
    }

    /**
     * Widening int write into the integer column; the construction branch and the live branch
     * target the same column index.
     */
    public void realmSet$eventTemp(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventTempIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventTempIndex, value);
    }

    /**
     * Reads the int at eventFanSpeedIndex after the validity check. Nothing is cached, so every
     * call goes to the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventFanSpeed() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFanSpeedIndex);
    }

    /**
     * Standard int setter. insertOrUpdate writes this column with Table.nativeSetLong instead and
     * skips both the construction check and checkIfValid.
     */
    public void realmSet$eventFanSpeed(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFanSpeedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFanSpeedIndex, value);
    }

    /**
     * Narrowing read like the other int fields; each access goes through proxyState to reach the
     * bound row.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventSwingStatus() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventSwingStatusIndex);
    }

    /**
     * Same three-way path as the serverEventID setter, writing the integer column at
     * eventSwingStatusIndex.
     */
    public void realmSet$eventSwingStatus(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventSwingStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventSwingStatusIndex, value);
    }

    /**
     * Unlike isNewEvent, this field uses an int Java type and an INTEGER column. Declaring one as
     * the other would fail validateTable's type check.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDeviceSync() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeviceSyncIndex);
    }

    /**
     * Writes with setLong like the other int setters; a JSON null for isDeviceSync is rejected
     * before this setter is called.
     */
    public void realmSet$isDeviceSync(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeviceSyncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeviceSyncIndex, value);
    }

    /**
     * The only boolean column. It is read with getBoolean, and validateTable checks that it is
     * BOOLEAN and not nullable, so the result is true or false, never null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isNewEvent() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewEventIndex);
    }

    /**
     * Uses setBoolean on both branches. JSON input comes from getBoolean or nextBoolean, and a
     * JSON null for this key is rejected before reaching here.
     */
    public void realmSet$isNewEvent(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNewEventIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNewEventIndex, value);
    }

    /**
     * A nullable string column, so unlike the numeric getters this can return null; toString
     * prints such a null as the text null.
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
     * Handles null separately on both branches: during construction with Table.setNull, afterwards
     * with Row.setNull, and setString only for non-null values. A JSON null for irCode reaches
     * here as null instead of throwing, unlike the numeric keys.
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
                return;
            }
            row.getTable().setString(columnInfo.irCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.irCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.irCodeIndex, value);
    }

    /**
     * Returns the stored text unchanged, or null. This class neither parses nor formats the value;
     * it is a plain string column.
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

    /**
     * Same null handling as irCode. insert skips this column when the value is null, while
     * insertOrUpdate writes the null. Clearing an existing value therefore happens only through
     * this setter, update, or insertOrUpdate.
     */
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
                return;
            }
            row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
    }

    /**
     * Nullable string read. createDetachedCopy copies the field through this getter, so a detached
     * copy carries null when the row holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    /**
     * Nothing in this class sets this column automatically. It changes only when this setter,
     * copy, update, an insert helper or JSON input supplies a value.
     */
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
                return;
            }
            row.getTable().setString(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
    }

    /**
     * The last column in the table; a long field, so it is read without narrowing.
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

    /**
     * Not nullable: a JSON null for timeStamp throws before reaching here. Any long, including 0
     * or a negative value, is stored as given.
     */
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
     * Returns the existing ApplianceEventInfoStruct schema if one is present; otherwise creates it
     * with the 28 properties in column order. Only realmEventID is a primary key and indexed. The
     * three string properties are the only ones not marked REQUIRED, matching the nullable columns
     * that initTable creates and validateTable expects. Because of the early return, an existing
     * schema is never compared against this list here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ApplianceEventInfoStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceEventInfoStruct");
            // The key flags here must agree with initTable, which adds a search index on
            // realmEventID and makes it the table's primary key.
            realmObjectSchema.add(new Property("realmEventID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("serverEventID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("realmScheduleID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("serverScheduleID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("deviceEventID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("deviceScheduleID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isUpdated", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventSN", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("oldEnableStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("newEnableStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventHour", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventMinute", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventSec", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventIR_src", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventIR_freq", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventPower", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventMode", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventTemp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventFanSpeed", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("eventSwingStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isDeviceSync", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isNewEvent", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("irCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("created_at", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("updated_at", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("timeStamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            return realmObjectSchema;
        }
        return realmSchema.get("ApplianceEventInfoStruct");
    }

    /**
     * Creates the class_ApplianceEventInfoStruct table only when it is absent, adding columns in
     * FIELD_NAMES order with the same nullability as the schema. An existing table is returned
     * untouched, leaving mismatches for validateTable to report.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ApplianceEventInfoStruct")) {
            Table table = sharedRealm.getTable("class_ApplianceEventInfoStruct");
            table.addColumn(RealmFieldType.INTEGER, "realmEventID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverEventID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmScheduleID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverScheduleID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "deviceEventID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "deviceScheduleID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isDeleted", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isUpdated", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventSN", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "oldEnableStatus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "newEnableStatus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventHour", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventMinute", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventSec", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventIR_src", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventIR_freq", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventPower", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventMode", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventTemp", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventFanSpeed", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventSwingStatus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isDeviceSync", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isNewEvent", Table.NOT_NULLABLE);
            // NULLABLE on the three string columns is what lets their setters store null through
            // setNull; every other column is NOT_NULLABLE.
            table.addColumn(RealmFieldType.STRING, "irCode", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "created_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "updated_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "timeStamp", Table.NOT_NULLABLE);
            // The search index is added before the key is set. validateTable later requires both
            // the index and the primary key on realmEventID.
            table.addSearchIndex(table.getColumnIndex("realmEventID"));
            table.setPrimaryKey("realmEventID");
            return table;
        }
        return sharedRealm.getTable("class_ApplianceEventInfoStruct");
    }

    /**
     * Checks an existing file's table against this model and returns the resolved column indices.
     * It throws RealmMigrationNeededException when the class is missing, when there are fewer than
     * 28 columns, or when there are more than 28 and allowExtraColumns is false. It then checks
     * each field for presence, type and nullability, in that order, and the first failure ends the
     * check.
     */
    public static ApplianceEventInfoStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ApplianceEventInfoStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceEventInfoStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceEventInfoStruct");
        final long columnCount = table.getColumnCount();
        // Example: 27 columns always throws. 30 columns throws unless allowExtraColumns is true,
        // in which case the count is logged at debug level and validation continues with the 28
        // expected fields.
        if (columnCount != 28) {
            if (columnCount < 28) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 28 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 28 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 28 but was " + columnCount);
            }
        }
        // A name-to-type map of what the file actually holds, extra columns included, so each
        // later presence and type test is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so its indices are available for the nullability tests
        // below; the constructor resolves all 28 names on its own.
        final ApplianceEventInfoStructColumnInfo columnInfo = new ApplianceEventInfoStructColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("realmEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmEventID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The key must be an INTEGER column; the message names the Java type long.
        if (columnTypes.get("realmEventID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmEventID' in existing Realm file.");
        }
        // A nullable key column passes this test only if it holds no null yet. Finding a null
        // throws IllegalStateException, not a migration exception, and the message asks for that
        // object to be removed first.
        if (table.isColumnNullable(columnInfo.realmEventIDIndex) && table.findFirstNull(columnInfo.realmEventIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmEventID'. Either maintain the same type for primary key field 'realmEventID', or remove the object with null value before migration.");
        }
        // The file's primary key must be exactly the realmEventID column, compared by column
        // index.
        if (table.getPrimaryKey() != table.getColumnIndex("realmEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmEventID' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("realmEventID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmEventID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serverEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverEventID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverEventID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverEventID' in existing Realm file.");
        }
        // For the required numeric fields, a nullable column is rejected, because the primitive
        // long and int getters cannot represent null.
        if (table.isColumnNullable(columnInfo.serverEventIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverEventID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverEventID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmScheduleID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realmScheduleIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmScheduleID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmScheduleID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverScheduleID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.serverScheduleIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverScheduleID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverScheduleID' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("deviceEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceEventID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // int fields need the same INTEGER column type as long fields; the table does not tell the
        // two apart, and only the message differs.
        if (columnTypes.get("deviceEventID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'deviceEventID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deviceEventIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deviceEventID' does support null values in the existing Realm file. Use corresponding boxed type for field 'deviceEventID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deviceScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'deviceScheduleID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deviceScheduleIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deviceScheduleID' does support null values in the existing Realm file. Use corresponding boxed type for field 'deviceScheduleID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDeleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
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
        if (!columnTypes.containsKey("eventSN")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventSN' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventSN") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventSN' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventSNIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventSN' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventSN' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("oldEnableStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'oldEnableStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("oldEnableStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'oldEnableStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.oldEnableStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'oldEnableStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'oldEnableStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("newEnableStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'newEnableStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newEnableStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'newEnableStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.newEnableStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'newEnableStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'newEnableStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventHour")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventHour' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventHour") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventHour' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventHourIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventHour' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventHour' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventMinute")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventMinute' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventMinute") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventMinute' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventMinuteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventMinute' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventMinute' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventSec")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventSec' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventSec") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventSec' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventSecIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventSec' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventSec' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventIR_src")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventIR_src' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventIR_src") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventIR_src' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIR_srcIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventIR_src' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventIR_src' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventIR_freq")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventIR_freq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventIR_freq") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventIR_freq' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIR_freqIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventIR_freq' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventIR_freq' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventPower")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventPower' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventPower") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventPower' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventPowerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventPower' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventPower' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventTemp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventTemp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventTemp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventTemp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventTempIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventTemp' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventTemp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventFanSpeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventFanSpeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventFanSpeed") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventFanSpeed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventFanSpeedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventFanSpeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventFanSpeed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventSwingStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventSwingStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventSwingStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventSwingStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventSwingStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventSwingStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventSwingStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDeviceSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeviceSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeviceSync") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isDeviceSync' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeviceSyncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeviceSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeviceSync' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isNewEvent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isNewEvent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // isNewEvent is the one field checked against BOOLEAN; a file that stores it as INTEGER
        // fails here.
        if (columnTypes.get("isNewEvent") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isNewEvent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isNewEventIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isNewEvent' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNewEvent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("irCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'irCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The three string fields must be STRING columns.
        if (columnTypes.get("irCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'irCode' in existing Realm file.");
        }
        // For string fields the rule is reversed: the column must be nullable, matching the null
        // branches in their setters.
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
        // timeStamp is the last field checked, with the same INTEGER and non-nullable rules as the
        // other long fields.
        if (!columnTypes.containsKey("timeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'timeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timeStamp' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only if every check passed; the returned instance carries the indices resolved
        // earlier in this method.
        return columnInfo;
    }

    /**
     * Returns the same shared unmodifiable list on every call.
     */
    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Table names carry the class_ prefix; initTable and validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_ApplianceEventInfoStruct";
    }

    /**
     * Creates or updates one managed object from a JSONObject. With update true, it first looks
     * for a row whose key equals realmEventID and, if found, binds a proxy to that row; otherwise
     * it creates a new row with that key. Only keys present in the JSON are applied, so absent
     * fields keep their stored or default values. Fields set before a thrown exception stay
     * written.
     */
    @SuppressWarnings("cast")
    public static ApplianceEventInfoStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String>emptyList();
        ApplianceEventInfoStructRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ApplianceEventInfoStruct.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for an absent key. In either
            // case rowIndex stays NO_MATCH and creation below handles the key.
            if (!json.isNull("realmEventID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmEventID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for accepting default values, so any setter that the model's
                    // constructor calls while this proxy is built is ignored and the existing row
                    // keeps its data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceEventInfoStruct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplianceEventInfoStructRealmProxy();
                } finally {
                    // Clearing in finally keeps this context from carrying over into a later
                    // construction, even if the proxy constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key must be present even without update. With update true and a key that matched
            // no row, creation also happens here with that key.
            if (!json.has("realmEventID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmEventID'.");
            }
            if (json.isNull("realmEventID")) {
                // A JSON null key is passed on as a null primary key to createObjectInternal; how
                // that is handled is decided there.
                obj = (io.realm.ApplianceEventInfoStructRealmProxy) realm.createObjectInternal(ApplianceEventInfoStruct.class, null, true, excludeFields);
            } else {
                // Passes true for accepting default values, unlike the update branch, so values
                // the model's constructor assigns are written into the new row.
                obj = (io.realm.ApplianceEventInfoStructRealmProxy) realm.createObjectInternal(ApplianceEventInfoStruct.class, json.getLong("realmEventID"), true, excludeFields);
            }
        }

        // From here on, each key is applied in column order, and only if present. Example: for
        // {"realmEventID":7,"serverEventID":3,"eventHour":null}, the row for 7 is created,
        // serverEventID becomes 3, and then eventHour's null throws, leaving the row and
        // serverEventID already written.
        if (json.has("serverEventID")) {
            if (json.isNull("serverEventID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverEventID' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$serverEventID((long) json.getLong("serverEventID"));
            }
        }
        if (json.has("realmScheduleID")) {
            if (json.isNull("realmScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmScheduleID' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$realmScheduleID((long) json.getLong("realmScheduleID"));
            }
        }
        if (json.has("serverScheduleID")) {
            if (json.isNull("serverScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverScheduleID' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$serverScheduleID((long) json.getLong("serverScheduleID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        // For int fields getInt is used; the (int) cast changes nothing, since getInt already
        // returns an int.
        if (json.has("deviceEventID")) {
            if (json.isNull("deviceEventID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceEventID' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$deviceEventID((int) json.getInt("deviceEventID"));
            }
        }
        if (json.has("deviceScheduleID")) {
            if (json.isNull("deviceScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceScheduleID' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$deviceScheduleID((int) json.getInt("deviceScheduleID"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isUpdated")) {
            if (json.isNull("isUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) json.getInt("isUpdated"));
            }
        }
        if (json.has("eventSN")) {
            if (json.isNull("eventSN")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventSN' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventSN((int) json.getInt("eventSN"));
            }
        }
        if (json.has("oldEnableStatus")) {
            if (json.isNull("oldEnableStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'oldEnableStatus' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$oldEnableStatus((int) json.getInt("oldEnableStatus"));
            }
        }
        if (json.has("newEnableStatus")) {
            if (json.isNull("newEnableStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newEnableStatus' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$newEnableStatus((int) json.getInt("newEnableStatus"));
            }
        }
        // Example: {"eventHour":25} stores 25; there is no range check at any point on this path.
        if (json.has("eventHour")) {
            if (json.isNull("eventHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventHour' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventHour((int) json.getInt("eventHour"));
            }
        }
        if (json.has("eventMinute")) {
            if (json.isNull("eventMinute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventMinute' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventMinute((int) json.getInt("eventMinute"));
            }
        }
        if (json.has("eventSec")) {
            if (json.isNull("eventSec")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventSec' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventSec((int) json.getInt("eventSec"));
            }
        }
        if (json.has("eventIR_src")) {
            if (json.isNull("eventIR_src")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventIR_src' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventIR_src((int) json.getInt("eventIR_src"));
            }
        }
        if (json.has("eventIR_freq")) {
            if (json.isNull("eventIR_freq")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventIR_freq' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventIR_freq((int) json.getInt("eventIR_freq"));
            }
        }
        if (json.has("eventPower")) {
            if (json.isNull("eventPower")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventPower' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventPower((int) json.getInt("eventPower"));
            }
        }
        if (json.has("eventMode")) {
            if (json.isNull("eventMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventMode' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventMode((int) json.getInt("eventMode"));
            }
        }
        if (json.has("eventTemp")) {
            if (json.isNull("eventTemp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventTemp' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventTemp((int) json.getInt("eventTemp"));
            }
        }
        if (json.has("eventFanSpeed")) {
            if (json.isNull("eventFanSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFanSpeed' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventFanSpeed((int) json.getInt("eventFanSpeed"));
            }
        }
        if (json.has("eventSwingStatus")) {
            if (json.isNull("eventSwingStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventSwingStatus' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventSwingStatus((int) json.getInt("eventSwingStatus"));
            }
        }
        if (json.has("isDeviceSync")) {
            if (json.isNull("isDeviceSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviceSync' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isDeviceSync((int) json.getInt("isDeviceSync"));
            }
        }
        // The boolean field is read with getBoolean; it is the only key that is neither numeric
        // nor a string.
        if (json.has("isNewEvent")) {
            if (json.isNull("isNewEvent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewEvent' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isNewEvent((boolean) json.getBoolean("isNewEvent"));
            }
        }
        // String keys accept a JSON null and store null, matching their nullable columns.
        if (json.has("irCode")) {
            if (json.isNull("irCode")) {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$irCode(null);
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$irCode((String) json.getString("irCode"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        // timeStamp is read with getLong like the other long fields; a JSON null for it throws, as
        // for every numeric key.
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // Returns the proxy, whether it was bound to an existing row or newly created.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceEventInfoStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ApplianceEventInfoStruct obj = new ApplianceEventInfoStruct();
        boolean jsonHasPrimaryKey = false;
        // Consumes the opening brace; the loop runs until the reader reaches this object's closing
        // brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("realmEventID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmEventID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$realmEventID((long) reader.nextLong());
                }
                // Set only after a non-null key was read, since a null key throws just before; the
                // flag is tested once the object ends.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serverEventID")) {
                // Long fields use nextLong, and a null token throws after being skipped, as for
                // the key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverEventID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$serverEventID((long) reader.nextLong());
                }
            } else if (name.equals("realmScheduleID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmScheduleID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$realmScheduleID((long) reader.nextLong());
                }
            } else if (name.equals("serverScheduleID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverScheduleID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$serverScheduleID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("deviceEventID")) {
                // int fields use nextInt, which converts the token itself and may fail on a value
                // that it cannot represent as an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceEventID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$deviceEventID((int) reader.nextInt());
                }
            } else if (name.equals("deviceScheduleID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceScheduleID' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$deviceScheduleID((int) reader.nextInt());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) reader.nextInt());
                }
            } else if (name.equals("eventSN")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventSN' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventSN((int) reader.nextInt());
                }
            } else if (name.equals("oldEnableStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'oldEnableStatus' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$oldEnableStatus((int) reader.nextInt());
                }
            } else if (name.equals("newEnableStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newEnableStatus' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$newEnableStatus((int) reader.nextInt());
                }
            } else if (name.equals("eventHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventHour' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventHour((int) reader.nextInt());
                }
            } else if (name.equals("eventMinute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventMinute' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventMinute((int) reader.nextInt());
                }
            } else if (name.equals("eventSec")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventSec' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventSec((int) reader.nextInt());
                }
            } else if (name.equals("eventIR_src")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventIR_src' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventIR_src((int) reader.nextInt());
                }
            } else if (name.equals("eventIR_freq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventIR_freq' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventIR_freq((int) reader.nextInt());
                }
            } else if (name.equals("eventPower")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventPower' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventPower((int) reader.nextInt());
                }
            } else if (name.equals("eventMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventMode' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventMode((int) reader.nextInt());
                }
            } else if (name.equals("eventTemp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventTemp' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventTemp((int) reader.nextInt());
                }
            } else if (name.equals("eventFanSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFanSpeed' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventFanSpeed((int) reader.nextInt());
                }
            } else if (name.equals("eventSwingStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventSwingStatus' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$eventSwingStatus((int) reader.nextInt());
                }
            } else if (name.equals("isDeviceSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviceSync' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isDeviceSync((int) reader.nextInt());
                }
            } else if (name.equals("isNewEvent")) {
                // The boolean key uses nextBoolean; a JSON null for it throws like the numeric
                // keys.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewEvent' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$isNewEvent((boolean) reader.nextBoolean());
                }
            } else if (name.equals("irCode")) {
                // Nullable string keys: the null token is skipped and null is stored, instead of
                // throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$irCode(null);
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$irCode((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("timeStamp")) {
                // timeStamp, the last known key, is read with nextLong like the other long fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
                } else {
                    ((ApplianceEventInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // data in the input is tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"eventHour":8} parses without error but throws here because realmEventID never
        // appeared, so nothing is copied into the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmEventID'.");
        }
        // The unmanaged object is copied in; the returned managed object, not obj, is the one
        // bound to the table.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns any model object into a managed one in this Realm. Objects belonging to another
     * thread's Realm are refused. Objects already managed by a Realm at the same path are returned
     * unchanged. Objects already handled in this operation come back from the cache. With update
     * true, an existing row with the same realmEventID is bound and overwritten by update;
     * otherwise, or when no row matches, copy creates a new row.
     */
    public static ApplianceEventInfoStruct copyOrUpdate(Realm realm, ApplianceEventInfoStruct object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes first, so an object from another thread's Realm is refused even
        // when its path matches this Realm's.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by file path, so an object from another Realm instance on this thread with the
        // same path counts as already managed and is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The object context is fetched up front but only filled when an existing row is found.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during one operation, so a
        // given source is turned into at most one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceEventInfoStruct) cachedRealmObject;
        } else {
            ApplianceEventInfoStruct realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ApplianceEventInfoStruct.class);
                final long pkColumnIndex = table.getPrimaryKey();
                // The source's key, read through the interface getter, drives the lookup.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Passes false for default values, so the model's constructor cannot
                        // overwrite the row being bound; the context is cleared in finally
                        // whatever happens.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceEventInfoStruct.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ApplianceEventInfoStructRealmProxy();
                        // Cached before update runs, so a repeated reference to the same source
                        // resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is false when update was false or when no row matched, and both cases go
            // to copy; copy still receives the caller's original update flag.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's realmEventID and copies the other 27 fields through
     * the proxy setters. createObjectInternal is given false for accepting default values. If a
     * row with that key already exists, the outcome is decided inside createObjectInternal.
     */
    public static ApplianceEventInfoStruct copy(Realm realm, ApplianceEventInfoStruct newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceEventInfoStruct) cachedRealmObject;
        } else {
            // The key is fixed when the row is created. None of the setters that follow touch
            // realmEventID, since its setter throws after construction.
            ApplianceEventInfoStruct realmObject = realm.createObjectInternal(ApplianceEventInfoStruct.class, ((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$realmEventID(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a later lookup of the same source in this
            // operation returns this proxy instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$serverEventID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$serverEventID());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$realmScheduleID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$realmScheduleID());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$serverScheduleID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$serverScheduleID());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$deviceEventID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$deviceEventID());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$deviceScheduleID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$deviceScheduleID());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isDeleted());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventSN(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventSN());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$oldEnableStatus(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$oldEnableStatus());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$newEnableStatus(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$newEnableStatus());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventHour(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventHour());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventMinute(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventMinute());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventSec(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventSec());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventIR_src(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventIR_src());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventIR_freq(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventIR_freq());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventPower(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventPower());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventMode(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventMode());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventTemp(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventTemp());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventFanSpeed(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventFanSpeed());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventSwingStatus(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventSwingStatus());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isDeviceSync(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isDeviceSync());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isNewEvent(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isNewEvent());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$irCode(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$irCode());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$created_at(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$created_at());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$updated_at(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$updated_at());
            ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
            // Returns the managed proxy; the source object is only read, never written.
            return realmObject;
        }
    }

    /**
     * Writes one object into the table through native setters without creating a proxy, and
     * returns its row index. An object already managed by a Realm at the same path just returns
     * its current row. Otherwise a new row is added for the key; an existing key leads to
     * throwDuplicatePrimaryKeyException, so plain insert never overwrites a row. Strings are
     * written only when non-null.
     */
    public static long insert(Realm realm, ApplianceEventInfoStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the current row index without writing anything.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceEventInfoStruct.class);
        // The native table pointer and the column indices are fetched once and reused for every
        // cell write below.
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventInfoStructColumnInfo columnInfo = (ApplianceEventInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Boxing the primitive key gives a Long, and that value is what the duplicate-key
        // exception reports.
        Object primaryKeyValue = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the key column for the object's primitive key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // addEmptyRowWithPrimaryKey creates the row with its key already set; every other
            // column is filled below.
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID(), false);
        } else {
            // Example: inserting an object with realmEventID 4 while row 4 exists ends here with
            // the duplicate-key exception, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached under the source object before its fields are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventSNIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSN(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.oldEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$oldEnableStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.newEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$newEnableStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventHourIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventMinuteIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMinute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventSecIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSec(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_srcIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_src(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_freqIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_freq(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventPowerIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventPower(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventModeIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTempIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventTemp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFanSpeedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventFanSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventSwingStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSwingStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
        // The boolean column is written with nativeSetBoolean; the int fields widen to long for
        // nativeSetLong.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewEventIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isNewEvent(), false);
        String realmGet$irCode = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$irCode();
        // A null string is skipped rather than written as null; a freshly added row has no earlier
        // value to clear.
        if (realmGet$irCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
        }
        String realmGet$created_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, pointer, column info and key column once, then
     * handles each object in iteration order. Objects already in the cache are skipped, so one
     * instance listed twice is inserted once, but two different instances with the same key raise
     * the duplicate-key exception on the second. Managed objects from the same path only record
     * their existing row index.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApplianceEventInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventInfoStructColumnInfo columnInfo = (ApplianceEventInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceEventInfoStruct object = null;
        while (objects.hasNext()) {
            // The cast expects the iterator to yield ApplianceEventInfoStruct instances; any other
            // model type throws ClassCastException here.
            object = (ApplianceEventInfoStruct) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same path are recorded in the cache but never
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID());
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID(), false);
                    } else {
                        // Example: a batch holding two separate objects with realmEventID 9
                        // inserts the first and throws on the second; rows written earlier in the
                        // batch stay written.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverEventID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventSNIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSN(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.oldEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$oldEnableStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.newEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$newEnableStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventHourIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventHour(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventMinuteIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMinute(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventSecIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSec(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_srcIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_src(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_freqIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_freq(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventPowerIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventPower(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventModeIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMode(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventTempIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventTemp(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventFanSpeedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventFanSpeed(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventSwingStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSwingStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewEventIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isNewEvent(), false);
                    String realmGet$irCode = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$irCode();
                    if (realmGet$irCode != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
                    }
                    String realmGet$created_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$created_at();
                    if (realmGet$created_at != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                    }
                    String realmGet$updated_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$updated_at();
                    if (realmGet$updated_at != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same realmEventID is reused instead of raising an
     * error, and every column is rewritten, null strings included, so the row ends up matching the
     * object. Example: a row holding irCode "A" ends up holding null when written from an object
     * whose irCode is null, whereas insert would throw on the existing key.
     */
    public static long insertOrUpdate(Realm realm, ApplianceEventInfoStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Objects already managed at the same path return their row unchanged, so nothing is
            // overwritten for them.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceEventInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventInfoStructColumnInfo columnInfo = (ApplianceEventInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID());
        }
        // Only a missing key adds a row; a row that was found is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID(), false);
        }
        // The cache records the row whether it was just added or already existed.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventSNIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSN(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.oldEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$oldEnableStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.newEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$newEnableStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventHourIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventMinuteIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMinute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventSecIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSec(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_srcIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_src(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_freqIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_freq(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventPowerIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventPower(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventModeIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTempIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventTemp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFanSpeedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventFanSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventSwingStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSwingStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewEventIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isNewEvent(), false);
        String realmGet$irCode = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$irCode();
        if (realmGet$irCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
        } else {
            // Writing null explicitly matters here, because the row may be an existing one that
            // still holds an old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.irCodeIndex, rowIndex, false);
        }
        String realmGet$created_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps as the batch insert except that
     * existing keys are overwritten. If two different instances share a key, both write into the
     * same row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApplianceEventInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventInfoStructColumnInfo columnInfo = (ApplianceEventInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceEventInfoStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceEventInfoStruct) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects at the same path are only recorded; their rows are not rewritten
                // even though this is an update operation.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID());
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        // A row is added only when the key is absent; otherwise the found row
                        // receives every column below.
                        rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmEventID(), false);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverEventID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventSNIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSN(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.oldEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$oldEnableStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.newEnableStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$newEnableStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventHourIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventHour(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventMinuteIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMinute(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventSecIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSec(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_srcIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_src(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIR_freqIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventIR_freq(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventPowerIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventPower(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventModeIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventMode(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventTempIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventTemp(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventFanSpeedIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventFanSpeed(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventSwingStatusIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$eventSwingStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewEventIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$isNewEvent(), false);
                    String realmGet$irCode = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$irCode();
                    if (realmGet$irCode != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
                    } else {
                        // Null strings are written as null so that an older value in a reused row
                        // does not survive.
                        Table.nativeSetNull(tableNativePtr, columnInfo.irCodeIndex, rowIndex, false);
                    }
                    String realmGet$created_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$created_at();
                    if (realmGet$created_at != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                    }
                    String realmGet$updated_at = ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$updated_at();
                    if (realmGet$updated_at != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reading every field, the key included, through
     * the proxy getters. It returns null for a null object or when currentDepth exceeds maxDepth.
     * A cached copy made at the same or a shallower depth is reused as is. A copy first made at a
     * greater depth is refilled and gets its minDepth lowered. Example: an object first reached at
     * depth 2 and then at depth 1 has the same copy refreshed, and minDepth becomes 1.
     */
    public static ApplianceEventInfoStruct createDetachedCopy(ApplianceEventInfoStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, only the top-level call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceEventInfoStruct unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Returned without copying fields again, since it was filled at this depth or a
                // shallower one.
                return (ApplianceEventInfoStruct)cachedObject.object;
            } else {
                unmanagedObject = (ApplianceEventInfoStruct)cachedObject.object;
                // The existing copy is kept so that references to it stay valid; only its recorded
                // depth drops, and the field copy below refreshes it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged copy is cached with the current depth before its fields are filled.
            unmanagedObject = new ApplianceEventInfoStruct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmEventID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$realmEventID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$serverEventID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$serverEventID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmScheduleID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$realmScheduleID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$serverScheduleID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$serverScheduleID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmUserID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$realmUserID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$deviceEventID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$deviceEventID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$deviceScheduleID(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$deviceScheduleID());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$isDeleted(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$isDeleted());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$isUpdated(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$isUpdated());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventSN(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventSN());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$oldEnableStatus(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$oldEnableStatus());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$newEnableStatus(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$newEnableStatus());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventHour(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventHour());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventMinute(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventMinute());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventSec(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventSec());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventIR_src(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventIR_src());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventIR_freq(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventIR_freq());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventPower(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventPower());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventMode(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventMode());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventTemp(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventTemp());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventFanSpeed(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventFanSpeed());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$eventSwingStatus(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$eventSwingStatus());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$isDeviceSync(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$isDeviceSync());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$isNewEvent(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$isNewEvent());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$irCode(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$irCode());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$created_at(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$created_at());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$updated_at(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$updated_at());
        ((ApplianceEventInfoStructRealmProxyInterface) unmanagedObject).realmSet$timeStamp(((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmGet$timeStamp());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values read from
     * newObject, through the proxy setters so each write goes through the validity check. The key
     * is left alone, since the row was found by it. Strings are copied even when null, so a null
     * in newObject clears the stored text.
     */
    static ApplianceEventInfoStruct update(Realm realm, ApplianceEventInfoStruct realmObject, ApplianceEventInfoStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$serverEventID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$serverEventID());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$realmScheduleID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$realmScheduleID());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$serverScheduleID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$serverScheduleID());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$deviceEventID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$deviceEventID());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$deviceScheduleID(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$deviceScheduleID());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventSN(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventSN());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$oldEnableStatus(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$oldEnableStatus());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$newEnableStatus(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$newEnableStatus());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventHour(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventHour());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventMinute(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventMinute());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventSec(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventSec());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventIR_src(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventIR_src());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventIR_freq(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventIR_freq());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventPower(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventPower());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventMode(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventMode());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventTemp(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventTemp());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventFanSpeed(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventFanSpeed());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$eventSwingStatus(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$eventSwingStatus());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isDeviceSync(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isDeviceSync());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$isNewEvent(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$isNewEvent());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$irCode(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$irCode());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$created_at(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$created_at());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$updated_at(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$updated_at());
        ((ApplianceEventInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceEventInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
        return realmObject;
    }

    /**
     * Formats the object as ApplianceEventInfoStruct = [{realmEventID:1},{serverEventID:2},...] in
     * column order, reading each field through its getter. It returns "Invalid object" when
     * RealmObject.isValid reports that the object can no longer be read. Null strings appear as
     * the text null.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Checked first, so none of the getters below runs on an object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceEventInfoStruct = [");
        stringBuilder.append("{realmEventID:");
        stringBuilder.append(realmGet$realmEventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverEventID:");
        stringBuilder.append(realmGet$serverEventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmScheduleID:");
        stringBuilder.append(realmGet$realmScheduleID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverScheduleID:");
        stringBuilder.append(realmGet$serverScheduleID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmUserID:");
        stringBuilder.append(realmGet$realmUserID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceEventID:");
        stringBuilder.append(realmGet$deviceEventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceScheduleID:");
        stringBuilder.append(realmGet$deviceScheduleID());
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
        stringBuilder.append("{eventSN:");
        stringBuilder.append(realmGet$eventSN());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldEnableStatus:");
        stringBuilder.append(realmGet$oldEnableStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newEnableStatus:");
        stringBuilder.append(realmGet$newEnableStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventHour:");
        stringBuilder.append(realmGet$eventHour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventMinute:");
        stringBuilder.append(realmGet$eventMinute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventSec:");
        stringBuilder.append(realmGet$eventSec());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventIR_src:");
        stringBuilder.append(realmGet$eventIR_src());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventIR_freq:");
        stringBuilder.append(realmGet$eventIR_freq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventPower:");
        stringBuilder.append(realmGet$eventPower());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventMode:");
        stringBuilder.append(realmGet$eventMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventTemp:");
        stringBuilder.append(realmGet$eventTemp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFanSpeed:");
        stringBuilder.append(realmGet$eventFanSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventSwingStatus:");
        stringBuilder.append(realmGet$eventSwingStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeviceSync:");
        stringBuilder.append(realmGet$isDeviceSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNewEvent:");
        stringBuilder.append(realmGet$isNewEvent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{irCode:");
        // For a non-null string the getter runs twice: once for the null test and once for the
        // value.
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
     * Exposes this proxy's state to the static helpers, which use it to reach the owning Realm and
     * the bound row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: Realm path, table name and row index, so
     * equal proxies give equal hashes. Field values play no part, so the hash stays stable while
     * the object's fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 is the seed and 31 the multiplier for combining the parts; a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its two halves. For row 4294967299
        // (2^32 + 3) this gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm file with
     * the same path, whatever their field values. An object of any other class, including an
     * unmanaged ApplianceEventInfoStruct with identical fields, never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only objects of exactly this proxy class can
        // compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceEventInfoStructRealmProxy aApplianceEventInfoStruct = (ApplianceEventInfoStructRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApplianceEventInfoStruct.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: the paths match when both are null or both are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceEventInfoStruct.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-tolerant rule.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; all three values must match.
        if (proxyState.getRow$realm().getIndex() != aApplianceEventInfoStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
