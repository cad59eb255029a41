/*
 * Binds the ApplianceEventsDevicesDetailStruct model to an 18-column Realm table keyed by the long
 * realmEventDetailID, so every field read and write goes straight to a database row instead of a
 * Java field. A nested ColumnInfo maps field names to column positions. createRealmObjectSchema
 * and initTable build the schema and table, and validateTable checks an existing table and returns
 * the ColumnInfo that the accessors index rows with. Proxy instances take their realm, row and
 * column info from the shared object context, which callers fill before construction and clear
 * afterwards. Static helpers create, copy, upsert, bulk-insert, detach and load objects from JSON,
 * and all of them find rows by primary key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;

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
 * Managed form of ApplianceEventsDevicesDetailStruct: every realmGet$ and realmSet$ override reads
 * or writes the bound row, so the inherited fields do not hold the state. In this file, a proxy is
 * only built right after objectContext.set has given it a realm and row, and the context is
 * cleared in a finally block. A proxy is built with no arguments and gets its binding from that
 * context.
 */
public class ApplianceEventsDevicesDetailStructRealmProxy extends ApplianceEventsDevicesDetailStruct
    implements RealmObjectProxy, ApplianceEventsDevicesDetailStructRealmProxyInterface {

    /**
     * Caches the column position of each of the 18 stored fields, so accessors index rows by
     * number instead of looking up names on every call. It also passes a name-to-position map to
     * the ColumnInfo base through setIndicesMap. It is Cloneable so the schema can hold separate
     * copies, and clone delegates to ColumnInfo.clone.
     */
    static final class ApplianceEventsDevicesDetailStructColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column position of the primary key. The key getter and validateTable's nullable check
         * use it. The update and insert lookups get the key column from table.getPrimaryKey()
         * instead.
         */
        public long realmEventDetailIDIndex;
        public long serverEventDetailIDIndex;
        public long realmScheduleIDIndex;
        public long serverScheduleIDIndex;
        /**
         * deviceScheduleID, deviceEventID, snNumber, isDeleted, isUpdated and isDeviceSync are int
         * in Java but use the same INTEGER column type as the long fields. Only the casts in their
         * accessors differ.
         */
        public long deviceScheduleIDIndex;
        public long deviceEventIDIndex;
        public long realmEventIDIndex;
        public long serverEventIDIndex;
        public long realmApplianceIDIndex;
        public long serverApplianceIDIndex;
        public long realmUserIDIndex;
        /**
         * mac and irCode are the only string columns and the only ones allowed to hold null. Their
         * setters, the insert paths and validateTable all branch on that.
         */
        public long macIndex;
        public long snNumberIndex;
        public long irCodeIndex;
        public long isDeletedIndex;
        public long isUpdatedIndex;
        public long isDeviceSyncIndex;
        public long timeStampIndex;

        /**
         * Finds each field's column by name within the given table. getValidColumnIndex receives
         * the realm path and the class name along with the field name. Because lookup is by name,
         * the table's physical column order does not have to match the order of the calls here.
         */
        ApplianceEventsDevicesDetailStructColumnInfo(String path, Table table) {
            // Sized for the 18 entries put below, one per stored field, keyed by the same names as
            // FIELD_NAMES.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.realmEventDetailIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "realmEventDetailID");
            indicesMap.put("realmEventDetailID", this.realmEventDetailIDIndex);
            this.serverEventDetailIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "serverEventDetailID");
            indicesMap.put("serverEventDetailID", this.serverEventDetailIDIndex);
            this.realmScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "realmScheduleID");
            indicesMap.put("realmScheduleID", this.realmScheduleIDIndex);
            this.serverScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "serverScheduleID");
            indicesMap.put("serverScheduleID", this.serverScheduleIDIndex);
            this.deviceScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "deviceScheduleID");
            indicesMap.put("deviceScheduleID", this.deviceScheduleIDIndex);
            this.deviceEventIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "deviceEventID");
            indicesMap.put("deviceEventID", this.deviceEventIDIndex);
            this.realmEventIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "realmEventID");
            indicesMap.put("realmEventID", this.realmEventIDIndex);
            this.serverEventIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "serverEventID");
            indicesMap.put("serverEventID", this.serverEventIDIndex);
            this.realmApplianceIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "realmApplianceID");
            indicesMap.put("realmApplianceID", this.realmApplianceIDIndex);
            this.serverApplianceIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "serverApplianceID");
            indicesMap.put("serverApplianceID", this.serverApplianceIDIndex);
            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);
            this.macIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "mac");
            indicesMap.put("mac", this.macIndex);
            this.snNumberIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "snNumber");
            indicesMap.put("snNumber", this.snNumberIndex);
            this.irCodeIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "irCode");
            indicesMap.put("irCode", this.irCodeIndex);
            this.isDeletedIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "isDeleted");
            indicesMap.put("isDeleted", this.isDeletedIndex);
            this.isUpdatedIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "isUpdated");
            indicesMap.put("isUpdated", this.isUpdatedIndex);
            this.isDeviceSyncIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "isDeviceSync");
            indicesMap.put("isDeviceSync", this.isDeviceSyncIndex);
            this.timeStampIndex = getValidColumnIndex(path, table, "ApplianceEventsDevicesDetailStruct", "timeStamp");
            indicesMap.put("timeStamp", this.timeStampIndex);

            // Called once, after the last put, so the ColumnInfo base receives the completed
            // name-to-position map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all 18 positions with another instance's values, so anything holding this
         * instance sees the new positions without being given a new object. The cast assumes other
         * is this same nested type; any other ColumnInfo subclass fails with ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ApplianceEventsDevicesDetailStructColumnInfo otherInfo = (ApplianceEventsDevicesDetailStructColumnInfo) other;
            this.realmEventDetailIDIndex = otherInfo.realmEventDetailIDIndex;
            this.serverEventDetailIDIndex = otherInfo.serverEventDetailIDIndex;
            this.realmScheduleIDIndex = otherInfo.realmScheduleIDIndex;
            this.serverScheduleIDIndex = otherInfo.serverScheduleIDIndex;
            this.deviceScheduleIDIndex = otherInfo.deviceScheduleIDIndex;
            this.deviceEventIDIndex = otherInfo.deviceEventIDIndex;
            this.realmEventIDIndex = otherInfo.realmEventIDIndex;
            this.serverEventIDIndex = otherInfo.serverEventIDIndex;
            this.realmApplianceIDIndex = otherInfo.realmApplianceIDIndex;
            this.serverApplianceIDIndex = otherInfo.serverApplianceIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.macIndex = otherInfo.macIndex;
            this.snNumberIndex = otherInfo.snNumberIndex;
            this.irCodeIndex = otherInfo.irCodeIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.isUpdatedIndex = otherInfo.isUpdatedIndex;
            this.isDeviceSyncIndex = otherInfo.isDeviceSyncIndex;
            this.timeStampIndex = otherInfo.timeStampIndex;

            // The name lookup is replaced along with the positions, so the map and the fields
            // copied above describe the same table.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone, so callers get this nested type back
         * without a cast of their own.
         */
        @Override
        public final ApplianceEventsDevicesDetailStructColumnInfo clone() {
            return (ApplianceEventsDevicesDetailStructColumnInfo) super.clone();
        }

    }
    /**
     * Set only in injectObjectContext from the context's column info. Every accessor indexes the
     * row with it, so it must be set before any realmGet$ or realmSet$ call reaches the row.
     */
    private ApplianceEventsDevicesDetailStructColumnInfo columnInfo;
    /**
     * Holds this instance's realm, row, default-value flag and excluded fields. A null value means
     * injectObjectContext has not run yet, and each accessor tests for that first.
     */
    private ProxyState<ApplianceEventsDevicesDetailStruct> proxyState;
    /**
     * Names of all 18 stored fields, in the same order that initTable adds columns and toString
     * prints them. It is wrapped as unmodifiable, so getFieldNames can hand out the one shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> tmpList = new ArrayList<String>();
        tmpList.add("realmEventDetailID");
        tmpList.add("serverEventDetailID");
        tmpList.add("realmScheduleID");
        tmpList.add("serverScheduleID");
        tmpList.add("deviceScheduleID");
        tmpList.add("deviceEventID");
        tmpList.add("realmEventID");
        tmpList.add("serverEventID");
        tmpList.add("realmApplianceID");
        tmpList.add("serverApplianceID");
        tmpList.add("realmUserID");
        tmpList.add("mac");
        tmpList.add("snNumber");
        tmpList.add("irCode");
        tmpList.add("isDeleted");
        tmpList.add("isUpdated");
        tmpList.add("isDeviceSync");
        tmpList.add("timeStamp");
        FIELD_NAMES = Collections.unmodifiableList(tmpList);
    }

    /**
     * The superclass constructor may already have called an accessor, which runs
     * injectObjectContext, so it runs here only if proxyState is still null.
     * setConstructionFinished then moves setters from the construction branch, which may drop or
     * store default values, to the normal checked writes.
     */
    ApplianceEventsDevicesDetailStructRealmProxy() {
        if (this.proxyState == null) {
            injectObjectContext();
        }
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the shared
     * object context into this proxy. The context must be set before the constructor runs.
     * createOrUpdateUsingJsonObject and copyOrUpdate do this with objectContext.set and clear it
     * in a finally block, so a later construction cannot pick up a stale row.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to belong to this class; another model's
        // ColumnInfo would throw ClassCastException here.
        this.columnInfo = (ApplianceEventsDevicesDetailStructColumnInfo) context.getColumnInfo();
        // Each proxy gets its own ProxyState. Setters treat the object as under construction until
        // the constructor calls setConstructionFinished.
        this.proxyState = new ProxyState<ApplianceEventsDevicesDetailStruct>(ApplianceEventsDevicesDetailStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key from the bound row on every call; nothing is cached in the proxy. A value
     * written through another handle to the same row is therefore seen at once.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmEventDetailID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        // A closed realm, or use from a thread other than the realm's own, is reported here before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmEventDetailIDIndex);
    }

    /**
     * During construction the call returns without writing, so a key set by the model's
     * constructor never reaches the row. The key is fixed when the row is created, by
     * createObjectInternal or addEmptyRowWithPrimaryKey. After construction every call throws
     * RealmException, even when value equals the current key, which is why copy and update never
     * call this setter.
     */
    public void realmSet$realmEventDetailID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmEventDetailID' cannot be changed after object was created.");
    }

    /**
     * Same read pattern as the key: a validity check, then getLong at the cached column position.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverEventDetailID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverEventDetailIDIndex);
    }

    /**
     * Has two write paths. Under construction, a value set by the model's constructor is dropped
     * unless acceptDefaultValue is true; if kept, it is written through the table with a trailing
     * true that flags it as a default. After construction the realm is checked for validity and
     * the row is updated directly.
     */
    public void realmSet$serverEventDetailID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // In this file, the JSON creation path passes true to createObjectInternal, while copy
            // and both update lookups pass false. Only the JSON path therefore keeps values that
            // the model's constructor assigned.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction branch writes through the table with the row index instead of
            // row.setLong, which is where the extra default flag can be passed.
            row.getTable().setLong(columnInfo.serverEventDetailIDIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the validity check comes before the write, so an invalid realm
        // fails before anything changes.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverEventDetailIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$realmScheduleID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmScheduleIDIndex);
    }

    /**
     * Same structure as realmSet$serverEventDetailID, with only the column index different. A
     * change to the construction rules has to be made in every non-key setter alike, because none
     * of them shares code.
     */
    public void realmSet$realmScheduleID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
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

    @SuppressWarnings("cast")
    public long realmGet$serverScheduleID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverScheduleIDIndex);
    }

    public void realmSet$serverScheduleID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * The column stores 64-bit integers, and the getter narrows to int with a cast that keeps the
     * low 32 bits. A stored 4294967301 (2^32 + 5) would come back as 5. Values written through the
     * int setter fit, so they come back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$deviceScheduleID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceScheduleIDIndex);
    }

    /**
     * The int is widened to long for setLong, so the sign is kept: -1 is stored as -1 and read
     * back as -1.
     */
    public void realmSet$deviceScheduleID(int value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * Another int field over a long column, with the same narrowing cast as deviceScheduleID.
     */
    @SuppressWarnings("cast")
    public int realmGet$deviceEventID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceEventIDIndex);
    }

    public void realmSet$deviceEventID(int value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * realmEventID and serverEventID are full long reads with no narrowing, unlike the int fields.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmEventID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmEventIDIndex);
    }

    public void realmSet$realmEventID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmEventIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmEventIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$serverEventID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverEventIDIndex);
    }

    public void realmSet$serverEventID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverEventIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverEventIDIndex, value);
    }

    /**
     * realmApplianceID, serverApplianceID and realmUserID follow the plain long getter and setter
     * pattern; only the column index differs.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmApplianceID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmApplianceIDIndex);
    }

    public void realmSet$realmApplianceID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmApplianceIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmApplianceIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$serverApplianceID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverApplianceIDIndex);
    }

    public void realmSet$serverApplianceID(long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverApplianceIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverApplianceIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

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
     * Returns null when the column holds null. mac is nullable in the schema, so callers have to
     * handle a null result.
     */
    public String realmGet$mac() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.macIndex);
    }

    /**
     * Null has its own branch in both phases, because the string writers are only called with a
     * non-null value. During construction setNull goes through the table with the default flag;
     * afterwards it goes through the row.
     */
    public void realmSet$mac(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default is written only when defaults are accepted; otherwise the early
            // return above leaves the column as the row was created.
            if (value == null) {
                row.getTable().setNull(columnInfo.macIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.macIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.macIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.macIndex, (String) value);
    }

    /**
     * snNumber is an int field, read with the same narrowing cast as the other int columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$snNumber() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.snNumberIndex);
    }

    public void realmSet$snNumber(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.snNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.snNumberIndex, value);
    }

    /**
     * irCode is the second nullable string column, and a null column comes back as null.
     */
    public String realmGet$irCode() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.irCodeIndex);
    }

    /**
     * Mirrors realmSet$mac, including both null branches, so the two string fields follow the same
     * rules in every phase.
     */
    public void realmSet$irCode(String value) {
        if (proxyState == null) {
            // Called from base class constructor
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
            row.getTable().setString(columnInfo.irCodeIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.irCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.irCodeIndex, (String) value);
    }

    /**
     * Stored as an INTEGER, not a boolean. The getter returns whatever int was written, so values
     * other than 0 and 1 pass through unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDeleted() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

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
     * Same int-over-INTEGER storage as isDeleted; nothing here limits the range of values.
     */
    @SuppressWarnings("cast")
    public int realmGet$isUpdated() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isUpdatedIndex);
    }

    public void realmSet$isUpdated(int value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * Same int-over-INTEGER storage as isDeleted and isUpdated.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDeviceSync() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeviceSyncIndex);
    }

    public void realmSet$isDeviceSync(int value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * Returned as a full long with no narrowing, so any 64-bit value written through the setter
     * reads back exactly.
     */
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
     * The last of the 17 non-key setters, and it follows the same two-phase pattern as
     * serverEventDetailID.
     */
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
     * Registers the class in realmSchema with 18 properties, unless a schema of that name already
     * exists; in that case the existing one is returned untouched. Calling it twice is harmless,
     * and it never compares an existing definition with these properties. Only realmEventDetailID
     * is primary key and indexed, and mac and irCode are the only properties not marked required.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ApplianceEventsDevicesDetailStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceEventsDevicesDetailStruct");
            // The key is flagged primary, indexed and required together, matching what
            // validateTable demands of the table later: not nullable, declared as primary key, and
            // with a search index.
            realmObjectSchema.add(new Property("realmEventDetailID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("serverEventDetailID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("realmScheduleID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("serverScheduleID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("deviceScheduleID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("deviceEventID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("realmEventID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("serverEventID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("realmApplianceID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("serverApplianceID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            // Passing !Property.REQUIRED leaves mac nullable, which the null branches in its
            // setter and the insert paths depend on.
            realmObjectSchema.add(new Property("mac", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("snNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("irCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isUpdated", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isDeviceSync", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("timeStamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            return realmObjectSchema;
        }
        return realmSchema.get("ApplianceEventsDevicesDetailStruct");
    }

    /**
     * Creates the class_ table with all 18 columns when it does not exist; otherwise it returns
     * the existing table without checking it, and validateTable does that checking. Columns are
     * added in FIELD_NAMES order, and ColumnInfo finds them by name rather than depending on that
     * order.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ApplianceEventsDevicesDetailStruct")) {
            // hasTable has just returned false, so the table obtained here receives the columns,
            // search index and primary key set below.
            Table table = sharedRealm.getTable("class_ApplianceEventsDevicesDetailStruct");
            table.addColumn(RealmFieldType.INTEGER, "realmEventDetailID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverEventDetailID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmScheduleID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverScheduleID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "deviceScheduleID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "deviceEventID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmEventID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverEventID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmApplianceID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "serverApplianceID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", Table.NOT_NULLABLE);
            // Only the two string columns are NULLABLE, matching the two non-required properties
            // in createRealmObjectSchema.
            table.addColumn(RealmFieldType.STRING, "mac", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "snNumber", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "irCode", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isDeleted", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isUpdated", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "isDeviceSync", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "timeStamp", Table.NOT_NULLABLE);
            // The search index is added to the key column before it becomes the primary key.
            // validateTable rejects a table whose key column has no search index.
            table.addSearchIndex(table.getColumnIndex("realmEventDetailID"));
            table.setPrimaryKey("realmEventDetailID");
            return table;
        }
        return sharedRealm.getTable("class_ApplianceEventsDevicesDetailStruct");
    }

    /**
     * Checks an existing table against the 18 expected fields and returns a ColumnInfo holding
     * their positions. Each failure throws, mostly RealmMigrationNeededException carrying the
     * realm path. The checks run in a fixed order: table presence, column count, then presence,
     * type and nullability for each field, with extra primary key and index checks for
     * realmEventDetailID. allowExtraColumns relaxes only the count check, and every named field is
     * still required.
     */
    public static ApplianceEventsDevicesDetailStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ApplianceEventsDevicesDetailStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceEventsDevicesDetailStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceEventsDevicesDetailStruct");
        final long columnCount = table.getColumnCount();
        // Example: 17 columns always throws; 20 columns throws when allowExtraColumns is false and
        // is only logged at debug level when it is true; exactly 18 skips this block.
        if (columnCount != 18) {
            if (columnCount < 18) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 18 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 18 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 18 but was " + columnCount);
            }
        }
        // Builds a name-to-type map over every column, including any extra ones, so each field
        // below is checked by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The ColumnInfo is built before the per-field presence checks, so its by-name lookup runs
        // on the table as it is. The nullability checks below then use its positions.
        final ApplianceEventsDevicesDetailStructColumnInfo columnInfo = new ApplianceEventsDevicesDetailStructColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("realmEventDetailID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmEventDetailID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type check compares only RealmFieldType, and INTEGER satisfies both long and int
        // fields. The message text names the Java type that the field has in the model.
        if (columnTypes.get("realmEventDetailID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmEventDetailID' in existing Realm file.");
        }
        // For the key, a nullable column fails with IllegalStateException only if some row
        // actually holds null. A nullable key column with no null values passes this step.
        if (table.isColumnNullable(columnInfo.realmEventDetailIDIndex) && table.findFirstNull(columnInfo.realmEventDetailIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmEventDetailID'. Either maintain the same type for primary key field 'realmEventDetailID', or remove the object with null value before migration.");
        }
        // The key must be the table's declared primary key, compared by position through
        // getColumnIndex.
        if (table.getPrimaryKey() != table.getColumnIndex("realmEventDetailID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmEventDetailID' in existing Realm file. Add @PrimaryKey.");
        }
        // A primary key column without a search index is rejected, which matches the
        // addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("realmEventDetailID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmEventDetailID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serverEventDetailID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverEventDetailID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverEventDetailID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverEventDetailID' in existing Realm file.");
        }
        // Primitive fields must be on non-nullable columns. A nullable column throws here even if
        // it holds no nulls, unlike the key check above, which looks for actual null values.
        if (table.isColumnNullable(columnInfo.serverEventDetailIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverEventDetailID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverEventDetailID' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("deviceScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // deviceScheduleID is an int in Java but is accepted on any INTEGER column, because both
        // int and long fields use INTEGER here.
        if (columnTypes.get("deviceScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'deviceScheduleID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deviceScheduleIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deviceScheduleID' does support null values in the existing Realm file. Use corresponding boxed type for field 'deviceScheduleID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deviceEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceEventID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceEventID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'deviceEventID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deviceEventIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deviceEventID' does support null values in the existing Realm file. Use corresponding boxed type for field 'deviceEventID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmEventID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmEventID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmEventID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realmEventIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmEventID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmEventID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverEventID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverEventID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverEventID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverEventID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.serverEventIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverEventID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverEventID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmApplianceID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmApplianceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmApplianceID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmApplianceID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realmApplianceIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmApplianceID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmApplianceID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverApplianceID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverApplianceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverApplianceID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverApplianceID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.serverApplianceIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverApplianceID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverApplianceID' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("mac")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mac' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mac") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mac' in existing Realm file.");
        }
        // The string columns are the reverse case: mac must be nullable, and a non-nullable mac
        // column throws.
        if (!table.isColumnNullable(columnInfo.macIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mac' is required. Either set @Required to field 'mac' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("snNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'snNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("snNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'snNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.snNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'snNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'snNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("irCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'irCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("irCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'irCode' in existing Realm file.");
        }
        // irCode has the same requirement as mac: an INTEGER or non-nullable column for it is
        // rejected.
        if (!table.isColumnNullable(columnInfo.irCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'irCode' is required. Either set @Required to field 'irCode' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("isDeviceSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeviceSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeviceSync") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isDeviceSync' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeviceSyncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeviceSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeviceSync' or migrate using RealmObjectSchema.setNullable().");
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
        // Reached only when every check has passed. The returned object is the type that
        // injectObjectContext casts the context's column info to.
        return columnInfo;
    }

    /**
     * The class_ prefix matches the name used by initTable and validateTable for the same table.
     */
    public static String getTableName() {
        return "class_ApplianceEventsDevicesDetailStruct";
    }

    /**
     * Returns the shared unmodifiable list, so callers can read the field names but cannot change
     * them.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed object from a JSONObject. With update set and a non-null key
     * that matches a row, a proxy is bound to that row; otherwise a new row is created with the
     * JSON key. Each other field present in the JSON is then written through the setters, and
     * absent fields are left as they are, so an update changes only the keys given. A non-nullable
     * field set to JSON null throws IllegalArgumentException, possibly after earlier fields were
     * already written.
     */
    @SuppressWarnings("cast")
    public static ApplianceEventsDevicesDetailStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        ApplianceEventsDevicesDetailStruct obj = null;
        if (update) {
            Table table = realm.getTable(ApplianceEventsDevicesDetailStruct.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing, so a missing key skips the lookup here
            // and fails later at json.has.
            if (!json.isNull("realmEventDetailID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmEventDetailID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The found row reaches the constructor through the object context.
                // acceptDefaultValue is false, so values assigned by the model's constructor do
                // not overwrite the stored row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceEventsDevicesDetailStruct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplianceEventsDevicesDetailStructRealmProxy();
                } finally {
                    // Cleared in finally, so a construction that fails does not leave this row in
                    // the context for the next proxy built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, the key was null or missing, or no row matched. The new
        // row is created with its key up front because the key setter cannot change it afterwards.
        if (obj == null) {
            // has is false only for a missing key, so a JSON object without realmEventDetailID is
            // rejected before any row is created.
            if (!json.has("realmEventDetailID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmEventDetailID'.");
            }
            if (json.isNull("realmEventDetailID")) {
                // A JSON null key is passed to createObjectInternal as null. The third argument,
                // true, lets the model constructor's values be written to the new row.
                obj = (io.realm.ApplianceEventsDevicesDetailStructRealmProxy) realm.createObjectInternal(ApplianceEventsDevicesDetailStruct.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ApplianceEventsDevicesDetailStructRealmProxy) realm.createObjectInternal(ApplianceEventsDevicesDetailStruct.class, json.getLong("realmEventDetailID"), true, excludeFields);
            }
        }
        // Every non-key field follows the same pattern: an absent key leaves the field untouched,
        // JSON null throws for a primitive field, and any other value is written to the row by the
        // setter.
        if (json.has("serverEventDetailID")) {
            if (json.isNull("serverEventDetailID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverEventDetailID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverEventDetailID((long) json.getLong("serverEventDetailID"));
            }
        }
        if (json.has("realmScheduleID")) {
            if (json.isNull("realmScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmScheduleID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmScheduleID((long) json.getLong("realmScheduleID"));
            }
        }
        if (json.has("serverScheduleID")) {
            if (json.isNull("serverScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverScheduleID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverScheduleID((long) json.getLong("serverScheduleID"));
            }
        }
        // getInt is used for the int fields and getLong for the long ones, matching each setter's
        // parameter type.
        if (json.has("deviceScheduleID")) {
            if (json.isNull("deviceScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceScheduleID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$deviceScheduleID((int) json.getInt("deviceScheduleID"));
            }
        }
        if (json.has("deviceEventID")) {
            if (json.isNull("deviceEventID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceEventID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$deviceEventID((int) json.getInt("deviceEventID"));
            }
        }
        if (json.has("realmEventID")) {
            if (json.isNull("realmEventID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmEventID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmEventID((long) json.getLong("realmEventID"));
            }
        }
        if (json.has("serverEventID")) {
            if (json.isNull("serverEventID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverEventID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverEventID((long) json.getLong("serverEventID"));
            }
        }
        if (json.has("realmApplianceID")) {
            if (json.isNull("realmApplianceID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmApplianceID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmApplianceID((long) json.getLong("realmApplianceID"));
            }
        }
        if (json.has("serverApplianceID")) {
            if (json.isNull("serverApplianceID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverApplianceID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverApplianceID((long) json.getLong("serverApplianceID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        // For mac, JSON null is allowed and clears the column through the setter's null branch
        // instead of throwing.
        if (json.has("mac")) {
            if (json.isNull("mac")) {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$mac(null);
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$mac((String) json.getString("mac"));
            }
        }
        if (json.has("snNumber")) {
            if (json.isNull("snNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snNumber' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$snNumber((int) json.getInt("snNumber"));
            }
        }
        // irCode has the same null handling as mac: JSON null clears the stored string.
        if (json.has("irCode")) {
            if (json.isNull("irCode")) {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$irCode(null);
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$irCode((String) json.getString("irCode"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isUpdated")) {
            if (json.isNull("isUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$isUpdated((int) json.getInt("isUpdated"));
            }
        }
        if (json.has("isDeviceSync")) {
            if (json.isNull("isDeviceSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviceSync' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$isDeviceSync((int) json.getInt("isDeviceSync"));
            }
        }
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // For an update with an existing key this is the same row, now holding the JSON's values
        // for the keys that were present.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged instance, then stores it with
     * realm.copyToRealm. Unknown names are skipped, and null for any primitive field throws. The
     * key's presence is checked only after the whole object has been read, so a keyless object is
     * consumed from the stream before the exception. There is no update mode here.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ApplianceEventsDevicesDetailStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain instance, not this proxy, so the setters below only fill it in memory.
        // Nothing reaches the database until copyToRealm at the end.
        ApplianceEventsDevicesDetailStruct obj = new ApplianceEventsDevicesDetailStruct();
        // Records whether the key name appeared. A null key throws before this flag is set, so the
        // flag only means a real key value was read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("realmEventDetailID")) {
                // skipValue consumes the null token before the throw, so the reader is already
                // past it if the caller catches the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmEventDetailID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmEventDetailID((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("serverEventDetailID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverEventDetailID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverEventDetailID((long) reader.nextLong());
                }
            } else if (name.equals("realmScheduleID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmScheduleID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmScheduleID((long) reader.nextLong());
                }
            } else if (name.equals("serverScheduleID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverScheduleID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverScheduleID((long) reader.nextLong());
                }
            } else if (name.equals("deviceScheduleID")) {
                // int fields are read with nextInt, which throws NumberFormatException for a value
                // that is not an int, such as 1.5 or a number beyond int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceScheduleID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$deviceScheduleID((int) reader.nextInt());
                }
            } else if (name.equals("deviceEventID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceEventID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$deviceEventID((int) reader.nextInt());
                }
            } else if (name.equals("realmEventID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmEventID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmEventID((long) reader.nextLong());
                }
            } else if (name.equals("serverEventID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverEventID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverEventID((long) reader.nextLong());
                }
            } else if (name.equals("realmApplianceID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmApplianceID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmApplianceID((long) reader.nextLong());
                }
            } else if (name.equals("serverApplianceID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverApplianceID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$serverApplianceID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("mac")) {
                // For the string fields, a JSON null is consumed and stored as null instead of
                // throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$mac(null);
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$mac((String) reader.nextString());
                }
            } else if (name.equals("snNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'snNumber' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$snNumber((int) reader.nextInt());
                }
            } else if (name.equals("irCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$irCode(null);
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$irCode((String) reader.nextString());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$isUpdated((int) reader.nextInt());
                }
            } else if (name.equals("isDeviceSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviceSync' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$isDeviceSync((int) reader.nextInt());
                }
            } else if (name.equals("timeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
                } else {
                    ((ApplianceEventsDevicesDetailStructRealmProxyInterface) obj).realmSet$timeStamp((long) reader.nextLong());
                }
            } else {
                // Names not in the model are skipped along with their whole value, nested objects
                // included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        // endObject comes after the loop, so the reader ends up just past this object even when it
        // carried unknown keys.
        reader.endObject();
        // Example: {"mac":"x"} is read completely and then fails here, because realmEventDetailID
        // never appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmEventDetailID'.");
        }
        // copyToRealm stores the filled unmanaged instance as a row and returns the managed
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. A managed object from another thread is
     * rejected, one from the same realm file is returned as it is, and one already in cache is
     * returned from the cache. Otherwise, with update set and a row already holding the key, that
     * row is wrapped and overwritten through update; in every other case copy creates a new row.
     */
    public static ApplianceEventsDevicesDetailStruct copyOrUpdate(Realm realm, ApplianceEventsDevicesDetailStruct object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared first, so an object from another thread fails even when it
            // belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already stored in this realm, so it
            // is returned without any write.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // the same source seen twice gives one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceEventsDevicesDetailStruct) cachedRealmObject;
        } else {
            ApplianceEventsDevicesDetailStruct realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row holds the key,
            // which sends the object to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ApplianceEventsDevicesDetailStruct.class);
                final long pkColumnIndex = table.getPrimaryKey();
                final long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmEventDetailID());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false keeps the model constructor's values from
                        // overwriting the found row while the proxy is built.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceEventsDevicesDetailStruct.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ApplianceEventsDevicesDetailStructRealmProxy();
                        // Cached before update runs, just as copy caches its new row before
                        // filling it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // update copies every non-key field from object onto the existing row and returns
                // that proxy.
                return update(realm, realmObject, object, cache);
            } else {
                // No update was requested, or no row matched the key, so a new row is created.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's realmEventDetailID, caches it, then copies the other
     * 17 fields one by one through the managed setters. The key is given at creation because its
     * setter throws once construction is over. Defaults are not accepted, so the model
     * constructor's values never reach the row before the source values are copied.
     */
    public static ApplianceEventsDevicesDetailStruct copy(Realm realm, ApplianceEventsDevicesDetailStruct newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceEventsDevicesDetailStruct) cachedRealmObject;
        } else {
            // copy does no key lookup of its own, so what happens when the key already exists is
            // decided inside createObjectInternal.
            ApplianceEventsDevicesDetailStruct realmObject = realm.createObjectInternal(ApplianceEventsDevicesDetailStruct.class, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmEventDetailID(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a repeat of newObject in the same operation
            // returns this object at the check above.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverEventDetailID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverEventDetailID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmScheduleID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverScheduleID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$deviceScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$deviceScheduleID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$deviceEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$deviceEventID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmEventID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverEventID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmApplianceID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmApplianceID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverApplianceID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverApplianceID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmUserID());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$mac(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$mac());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$snNumber(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$snNumber());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$irCode(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$irCode());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$isDeleted());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$isUpdated());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$isDeviceSync(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$isDeviceSync());
            ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$timeStamp());
            // Fields are copied as values, so later changes to newObject do not affect the stored
            // row.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row and returns its row index without building a proxy. A managed
     * object of the same realm file just returns its existing row index. Otherwise a row already
     * holding the key is reported through throwDuplicatePrimaryKeyException. A new row is added
     * and every field is written with the native setters, whose final false marks plain writes
     * rather than defaults.
     */
    public static long insert(Realm realm, ApplianceEventsDevicesDetailStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceEventsDevicesDetailStruct.class);
        // The native table pointer lets the static Table.native calls write columns without
        // creating Row objects.
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventsDevicesDetailStructColumnInfo columnInfo = (ApplianceEventsDevicesDetailStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventsDevicesDetailStruct.class);
        // The key position comes from the table's declared primary key, not from columnInfo.
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;

        ApplianceEventsDevicesDetailStructRealmProxyInterface objProxy = (ApplianceEventsDevicesDetailStructRealmProxyInterface) object;
        // The long key is boxed into primaryKeyValue, which is what the duplicate-key report
        // receives.
        primaryKeyValue = (Long) objProxy.realmGet$realmEventDetailID();
        if (primaryKeyValue != null) {
            // Searches the key column for an exact match; when none exists, rowIndex stays
            // Table.NO_MATCH.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$realmEventDetailID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the key column is not written a
            // second time below.
            rowIndex = table.addEmptyRowWithPrimaryKey(objProxy.realmGet$realmEventDetailID(), false);
        } else {
            // An existing row with this key is reported here instead of being overwritten, which
            // is the difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached by source object, so a batch that yields the same object again skips it.
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.serverEventDetailIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventDetailID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmApplianceID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverApplianceID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        // A null string is skipped rather than written, leaving the column as the new row was
        // created. This works because insert only ever writes into a row it has just added.
        String realmGet$mac = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.snNumberIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$snNumber(), false);
        String realmGet$irCode = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$irCode();
        if (realmGet$irCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Applies the steps of single insert to each object from the iterator, fetching the table,
     * pointer, column info and key position once for the whole batch. Objects already in cache are
     * skipped, and managed objects of this realm only record their existing row index. A duplicate
     * key stops the batch partway, after earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApplianceEventsDevicesDetailStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventsDevicesDetailStructColumnInfo columnInfo = (ApplianceEventsDevicesDetailStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventsDevicesDetailStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceEventsDevicesDetailStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceEventsDevicesDetailStruct) objects.next();
            // Skipping cached objects means an object repeated in the iterator is inserted once
            // rather than rejected as a duplicate key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Cached with its existing index, so later repeats are skipped and no row is
                    // added for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = null;

                ApplianceEventsDevicesDetailStructRealmProxyInterface objProxy = (ApplianceEventsDevicesDetailStructRealmProxyInterface) object;
                primaryKeyValue = (Long) objProxy.realmGet$realmEventDetailID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$realmEventDetailID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(objProxy.realmGet$realmEventDetailID(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetLong(tableNativePtr, columnInfo.serverEventDetailIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventDetailID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmEventID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmApplianceID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverApplianceID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                String realmGet$mac = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.snNumberIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$snNumber(), false);
                String realmGet$irCode = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$irCode();
                if (realmGet$irCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * being reported as a duplicate, and the row index is returned either way. Because the row may
     * already hold data, every field is written explicitly, null strings included.
     */
    public static long insertOrUpdate(Realm realm, ApplianceEventsDevicesDetailStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceEventsDevicesDetailStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventsDevicesDetailStructColumnInfo columnInfo = (ApplianceEventsDevicesDetailStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventsDevicesDetailStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;

        ApplianceEventsDevicesDetailStructRealmProxyInterface objProxy = (ApplianceEventsDevicesDetailStructRealmProxyInterface) object;
        primaryKeyValue = (Long) objProxy.realmGet$realmEventDetailID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$realmEventDetailID());
        }
        // Example: key 7 with no row adds one; key 7 already at row 3 keeps rowIndex 3, and the
        // writes below replace its values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(objProxy.realmGet$realmEventDetailID(), false);
        }
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.serverEventDetailIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventDetailID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmApplianceID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverApplianceID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        String realmGet$mac = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$mac();
        // Unlike insert, null has to be written with nativeSetNull here, or an existing row would
        // keep its old mac string.
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.snNumberIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$snNumber(), false);
        String realmGet$irCode = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$irCode();
        // Same rule for irCode: a null value clears any string the reused row held.
        if (realmGet$irCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.irCodeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. For each object, cached ones are skipped, managed ones from
     * this realm record their row index, and the rest are matched by key and written in full. Two
     * distinct objects with the same key in one batch both write to the same row, and the later
     * one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApplianceEventsDevicesDetailStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceEventsDevicesDetailStructColumnInfo columnInfo = (ApplianceEventsDevicesDetailStructColumnInfo) realm.schema.getColumnInfo(ApplianceEventsDevicesDetailStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceEventsDevicesDetailStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceEventsDevicesDetailStruct) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = null;

                ApplianceEventsDevicesDetailStructRealmProxyInterface objProxy = (ApplianceEventsDevicesDetailStructRealmProxyInterface) object;
                primaryKeyValue = (Long) objProxy.realmGet$realmEventDetailID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$realmEventDetailID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(objProxy.realmGet$realmEventDetailID(), false);
                }
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetLong(tableNativePtr, columnInfo.serverEventDetailIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventDetailID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$deviceEventID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmEventID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverEventIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverEventID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmApplianceID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverApplianceIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$serverApplianceID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                String realmGet$mac = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                } else {
                    // The explicit null clears a value left in a reused row, just as in the
                    // single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.snNumberIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$snNumber(), false);
                String realmGet$irCode = ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$irCode();
                if (realmGet$irCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.irCodeIndex, rowIndex, realmGet$irCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.irCodeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeviceSyncIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$isDeviceSync(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceEventsDevicesDetailStructRealmProxyInterface) object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Produces an unmanaged ApplianceEventsDevicesDetailStruct holding realmObject's values, for
     * depths up to maxDepth. The cache stores each copy with the smallest depth at which it was
     * reached, so repeated encounters reuse one instance. All 18 fields are copied, key included,
     * because standaloneObject is a plain instance rather than this proxy, whose key setter would
     * throw.
     */
    public static ApplianceEventsDevicesDetailStruct createDetachedCopy(ApplianceEventsDevicesDetailStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies at currentDepth 0 and returns null at currentDepth 1; a null
        // realmObject also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceEventsDevicesDetailStruct standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier copy at the same or a shallower depth already covers this one; for
                // example, minDepth 1 with currentDepth 2 returns the cached object as it is.
                return (ApplianceEventsDevicesDetailStruct)cachedObject.object;
            } else {
                // A shallower visit, such as minDepth 2 now reached at 1, reuses the same
                // instance, records the new depth and falls through to refill its fields.
                standaloneObject = (ApplianceEventsDevicesDetailStruct)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a fresh instance is cached with its depth before its fields are set.
            standaloneObject = new ApplianceEventsDevicesDetailStruct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$realmEventDetailID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$realmEventDetailID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$serverEventDetailID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$serverEventDetailID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$realmScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$realmScheduleID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$serverScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$serverScheduleID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$deviceScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$deviceScheduleID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$deviceEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$deviceEventID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$realmEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$realmEventID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$serverEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$serverEventID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$realmApplianceID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$realmApplianceID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$serverApplianceID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$serverApplianceID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$realmUserID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$realmUserID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$mac(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$mac());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$snNumber(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$snNumber());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$irCode(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$irCode());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$isDeleted(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$isDeleted());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$isUpdated(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$isUpdated());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$isDeviceSync(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$isDeviceSync());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) standaloneObject).realmSet$timeStamp(((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmGet$timeStamp());
        return standaloneObject;
    }

    /**
     * Overwrites each of the 17 non-key fields of the managed realmObject with newObject's values
     * through the checked setters, then returns realmObject. The key is left out because
     * realmObject was found by that same key and its setter would throw. cache is not consulted,
     * since no field refers to another object.
     */
    static ApplianceEventsDevicesDetailStruct update(Realm realm, ApplianceEventsDevicesDetailStruct realmObject, ApplianceEventsDevicesDetailStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverEventDetailID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverEventDetailID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmScheduleID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverScheduleID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$deviceScheduleID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$deviceScheduleID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$deviceEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$deviceEventID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmEventID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverEventID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverEventID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmApplianceID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmApplianceID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$serverApplianceID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$serverApplianceID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$mac(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$mac());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$snNumber(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$snNumber());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$irCode(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$irCode());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$isUpdated());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$isDeviceSync(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$isDeviceSync());
        ((ApplianceEventsDevicesDetailStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceEventsDevicesDetailStructRealmProxyInterface) newObject).realmGet$timeStamp());
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 18 fields in schema order, such as
     * ApplianceEventsDevicesDetailStruct =
     * [{realmEventDetailID:1},{serverEventDetailID:0},...,{timeStamp:0}]. An invalid object
     * returns "Invalid object" instead of having its fields read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceEventsDevicesDetailStruct = [");
        stringBuilder.append("{realmEventDetailID:");
        stringBuilder.append(realmGet$realmEventDetailID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverEventDetailID:");
        stringBuilder.append(realmGet$serverEventDetailID());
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
        stringBuilder.append("{deviceScheduleID:");
        stringBuilder.append(realmGet$deviceScheduleID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceEventID:");
        stringBuilder.append(realmGet$deviceEventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmEventID:");
        stringBuilder.append(realmGet$realmEventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverEventID:");
        stringBuilder.append(realmGet$serverEventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmApplianceID:");
        stringBuilder.append(realmGet$realmApplianceID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverApplianceID:");
        stringBuilder.append(realmGet$serverApplianceID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmUserID:");
        stringBuilder.append(realmGet$realmUserID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mac:");
        // A null mac appears in the output as the word null.
        stringBuilder.append(realmGet$mac() != null ? realmGet$mac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snNumber:");
        stringBuilder.append(realmGet$snNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{irCode:");
        stringBuilder.append(realmGet$irCode() != null ? realmGet$irCode() : "null");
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
        stringBuilder.append("{isDeviceSync:");
        stringBuilder.append(realmGet$isDeviceSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers here, and other code using the RealmObjectProxy interface, access
     * to this object's realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the realm path, table name and row index, the same three values that equals
     * compares, so equal proxies hash alike. The row index is folded as (int)(rowIndex ^ (rowIndex
     * >>> 32)): row 5 contributes 5, and row 4294967296 contributes 1. Field values are not used,
     * so editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines as 31 * (31 * (31 * 17 + pathHash) + tableHash) + rowPart, with a null path or
        // table name counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, whatever their field values. An unmanaged ApplianceEventsDevicesDetailStruct
     * never equals a proxy, because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceEventsDevicesDetailStructRealmProxy aApplianceEventsDevicesDetailStruct = (ApplianceEventsDevicesDetailStructRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApplianceEventsDevicesDetailStruct.proxyState.getRealm$realm().getPath();
        // The path comparison handles null: two null paths count as equal, while one null path
        // does not match a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceEventsDevicesDetailStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means a different stored object.
        if (proxyState.getRow$realm().getIndex() != aApplianceEventsDevicesDetailStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
