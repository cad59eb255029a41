/*
 * Backs the TableTimeStampStruct model with a database row, so that each of its twelve long
 * columns is read from and written to the class_TableTimeStampStruct table rather than a Java
 * field. A nested column-info type resolves every column index by name once, and the accessors
 * read their index from that shared instance; each proxy's ProxyState holds the realm and row
 * those accessors use. Static methods handle the table's life cycle: declaring the schema and
 * table, validating an existing file, bringing data in from JSON or unmanaged objects, and
 * producing detached copies. realmID is the primary key, and the write paths here locate or create
 * rows by it before they set the other eleven columns.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.TableTimeStampStruct;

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
 * A subclass of the model that overrides the realmGet$/realmSet$ accessors of
 * TableTimeStampStructRealmProxyInterface, so that field access goes through the row. Construction
 * expects the thread's object context to be set already. equals and hashCode are based on the
 * row's identity, not on field values.
 */
public class TableTimeStampStructRealmProxy extends TableTimeStampStruct implements RealmObjectProxy, TableTimeStampStructRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve columns for one opened table, plus a
     * name-to-index map given to the base class. Proxies read these index fields on every access,
     * so the values must belong to the table they were resolved against.
     */
    static final class TableTimeStampStructColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each field is the position of a column in class_TableTimeStampStruct and is found by the
         * column's name. A table whose columns are in another order still maps correctly, and the
         * order of the fields here does not affect lookup.
         */
        public long realmIDIndex;
        public long realmUserIDIndex;
        public long groupTimeStampIndex;
        public long devicesTimeStampIndex;
        public long favTimeStampIndex;
        public long modeTimestampIndex;
        public long usageTimeStampIndex;
        public long scheduleTimeStampIndex;
        public long eventTimeStampIndex;
        public long eventDetailTimeStampIndex;
        public long eventDateTimeStampIndex;
        public long shareTimeStampIndex;

        /**
         * Looks up every column by name through getValidColumnIndex, passing the path and the
         * class name "TableTimeStampStruct". It stores each index both in its own field and under
         * the same name in the map. Example: if realmUserID sits at position 3 in an older file,
         * realmUserIDIndex becomes 3 and the map holds "realmUserID" mapped to 3.
         */
        TableTimeStampStructColumnInfo(String path, Table table) {
            // The capacity of twelve matches the number of entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.realmIDIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "realmID");
            indicesMap.put("realmID", this.realmIDIndex);

            this.realmUserIDIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);

            this.groupTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "groupTimeStamp");
            indicesMap.put("groupTimeStamp", this.groupTimeStampIndex);

            this.devicesTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "devicesTimeStamp");
            indicesMap.put("devicesTimeStamp", this.devicesTimeStampIndex);

            this.favTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "favTimeStamp");
            indicesMap.put("favTimeStamp", this.favTimeStampIndex);

            this.modeTimestampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "modeTimestamp");
            indicesMap.put("modeTimestamp", this.modeTimestampIndex);

            this.usageTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "usageTimeStamp");
            indicesMap.put("usageTimeStamp", this.usageTimeStampIndex);

            this.scheduleTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "scheduleTimeStamp");
            indicesMap.put("scheduleTimeStamp", this.scheduleTimeStampIndex);

            this.eventTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "eventTimeStamp");
            indicesMap.put("eventTimeStamp", this.eventTimeStampIndex);

            this.eventDetailTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "eventDetailTimeStamp");
            indicesMap.put("eventDetailTimeStamp", this.eventDetailTimeStampIndex);

            this.eventDateTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "eventDateTimeStamp");
            indicesMap.put("eventDateTimeStamp", this.eventDateTimeStampIndex);

            this.shareTimeStampIndex = getValidColumnIndex(path, table, "TableTimeStampStruct", "shareTimeStamp");
            indicesMap.put("shareTimeStamp", this.shareTimeStampIndex);

            // The map is handed over only after all twelve entries are in, so the base class never
            // receives a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index field and the map with those of another instance of this same
         * type. The cast throws ClassCastException if a different ColumnInfo subclass is passed. A
         * new column field must be copied here as well, or it keeps its old index after the copy.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final TableTimeStampStructColumnInfo otherInfo = (TableTimeStampStructColumnInfo) other;
            this.realmIDIndex = otherInfo.realmIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.groupTimeStampIndex = otherInfo.groupTimeStampIndex;
            this.devicesTimeStampIndex = otherInfo.devicesTimeStampIndex;
            this.favTimeStampIndex = otherInfo.favTimeStampIndex;
            this.modeTimestampIndex = otherInfo.modeTimestampIndex;
            this.usageTimeStampIndex = otherInfo.usageTimeStampIndex;
            this.scheduleTimeStampIndex = otherInfo.scheduleTimeStampIndex;
            this.eventTimeStampIndex = otherInfo.eventTimeStampIndex;
            this.eventDetailTimeStampIndex = otherInfo.eventDetailTimeStampIndex;
            this.eventDateTimeStampIndex = otherInfo.eventDateTimeStampIndex;
            this.shareTimeStampIndex = otherInfo.shareTimeStampIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base-class clone to this type, so callers get the index fields without a
         * cast.
         */
        @Override
        public final TableTimeStampStructColumnInfo clone() {
            return (TableTimeStampStructColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectObjectContext, from the context's column info. Every accessor dereferences
     * it, so it must be set before any column is read or written.
     */
    private TableTimeStampStructColumnInfo columnInfo;
    /**
     * Stays null until injectObjectContext runs, and the constructor and each accessor test it so
     * that whichever runs first performs the injection. hashCode and equals use it directly,
     * without that test.
     */
    private ProxyState proxyState;
    /**
     * Lists the field names in the same order as the schema properties and initTable's columns;
     * getFieldNames returns this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmID");
        fieldNames.add("realmUserID");
        fieldNames.add("groupTimeStamp");
        fieldNames.add("devicesTimeStamp");
        fieldNames.add("favTimeStamp");
        fieldNames.add("modeTimestamp");
        fieldNames.add("usageTimeStamp");
        fieldNames.add("scheduleTimeStamp");
        fieldNames.add("eventTimeStamp");
        fieldNames.add("eventDetailTimeStamp");
        fieldNames.add("eventDateTimeStamp");
        fieldNames.add("shareTimeStamp");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared static
        // list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accessors can already run during the superclass constructor, as their own comments note, and
     * inject the context at that point; the null check here prevents a second injection. Marking
     * construction finished afterwards moves the setters from their construction path to direct
     * row writes, and from then on realmSet$realmID throws.
     */
    TableTimeStampStructRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * per-thread context. Callers set that context just before constructing a proxy and clear it
     * right after (see copyOrUpdate). The cast requires the context's column info to be this
     * class's column-info type.
     */
    @SuppressWarnings("cast")
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TableTimeStampStructColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TableTimeStampStruct>(TableTimeStampStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter has this shape. It injects the context if the superclass constructor got here
     * first, runs checkIfValid on the realm, and then reads the long at this column's index from
     * the row. The cast is a no-op, which is why the cast warning is suppressed.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmID() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmIDIndex);
    }

    /**
     * While the object is under construction, a value given for the key is silently dropped; the
     * key is supplied when the row is created instead (see copy and
     * createOrUpdateUsingJsonObject). After construction this method never writes: it checks the
     * realm and then throws RealmException. A managed object's realmID can therefore be set only
     * through row creation.
     */
    public void realmSet$realmID(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value is ignored for primary key.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

    /**
     * Every non-key setter handles three cases. Under construction with acceptDefaultValue false,
     * the value is discarded. Under construction with the flag true, the value is written through
     * the table. After construction, the realm is checked and the value goes to the row.
     */
    public void realmSet$realmUserID(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Example: createOrUpdateUsingJsonObject builds a proxy over an existing row with this
            // flag false. A superclass constructor that assigns 0 to realmUserID then leaves a
            // stored value such as 42 unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through Table.setLong with the row's index and a final true argument; only
            // this construction path uses that form, while the path below uses Row.setLong.
            row.getTable().setLong(columnInfo.realmUserIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmUserIDIndex, value);
    }

    /**
     * This getter/setter pair, and each pair down to shareTimeStamp, repeats the realmUserID
     * pattern and differs only in which columnInfo index it uses. Adding a long column needs a
     * pair like these plus matching entries in FIELD_NAMES, the column-info type, the schema,
     * initTable, validateTable, both JSON readers, copy, update, insert, insertOrUpdate,
     * createDetachedCopy and toString.
     */
    @SuppressWarnings("cast")
    public long realmGet$groupTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.groupTimeStampIndex);
    }

    public void realmSet$groupTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$devicesTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.devicesTimeStampIndex);
    }

    public void realmSet$devicesTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.devicesTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.devicesTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$favTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.favTimeStampIndex);
    }

    public void realmSet$favTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.favTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.favTimeStampIndex, value);
    }

    /**
     * This name is spelled modeTimestamp, with a lower-case s, unlike its neighbours. The column
     * name in the schema, initTable, validateTable and both JSON readers uses the same spelling;
     * all of them must stay identical, or validateTable reports the field as missing.
     */
    @SuppressWarnings("cast")
    public long realmGet$modeTimestamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.modeTimestampIndex);
    }

    public void realmSet$modeTimestamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.modeTimestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.modeTimestampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$usageTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.usageTimeStampIndex);
    }

    public void realmSet$usageTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.usageTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.usageTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$scheduleTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.scheduleTimeStampIndex);
    }

    public void realmSet$scheduleTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$eventTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.eventTimeStampIndex);
    }

    public void realmSet$eventTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$eventDetailTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.eventDetailTimeStampIndex);
    }

    public void realmSet$eventDetailTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventDetailTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventDetailTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$eventDateTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.eventDateTimeStampIndex);
    }

    public void realmSet$eventDateTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventDateTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventDateTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$shareTimeStamp() {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shareTimeStampIndex);
    }

    public void realmSet$shareTimeStamp(long value) {
        if (proxyState == null) {
            // Called in realm model's constructor. Need to inject context here.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shareTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shareTimeStampIndex, value);
    }

    /**
     * Declares the class in the given schema only when it is absent, and returns it either way. An
     * existing class is returned as is, without comparing its properties against these twelve.
     * realmID is the only property built with all three boolean flags true; the others use false,
     * false, true, in the same order as FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TableTimeStampStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TableTimeStampStruct");
            realmObjectSchema.add(new Property("realmID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("groupTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("devicesTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("favTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("modeTimestamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("usageTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("eventTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("eventDetailTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("eventDateTimeStamp", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("shareTimeStamp", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("TableTimeStampStruct");
    }

    /**
     * Creates class_TableTimeStampStruct with twelve integer columns, each added with false as the
     * third argument, but only when the shared realm does not already have that table. The
     * column-info constructor still resolves the columns by name, so it does not depend on the
     * order in which they are added here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_TableTimeStampStruct")) {
            Table table = sharedRealm.getTable("class_TableTimeStampStruct");
            table.addColumn(RealmFieldType.INTEGER, "realmID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", false);
            table.addColumn(RealmFieldType.INTEGER, "groupTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "devicesTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "favTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "modeTimestamp", false);
            table.addColumn(RealmFieldType.INTEGER, "usageTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "eventTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "eventDetailTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "eventDateTimeStamp", false);
            table.addColumn(RealmFieldType.INTEGER, "shareTimeStamp", false);
            // The search index is added on realmID before realmID becomes the primary key.
            // validateTable requires both, so a table created here passes those two checks.
            table.addSearchIndex(table.getColumnIndex("realmID"));
            table.setPrimaryKey("realmID");
            return table;
        }
        // An existing table is returned without inspection; its shape is checked in validateTable.
        return sharedRealm.getTable("class_TableTimeStampStruct");
    }

    /**
     * Checks an existing file against this class in a fixed order: table presence, then column
     * count, then each field's presence, integer type and nullability, plus the primary key and
     * index for realmID. A mismatch throws RealmMigrationNeededException with the realm path,
     * except for a null stored in a nullable realmID column, which throws IllegalStateException.
     * On success it returns the column info resolved against that table.
     */
    public static TableTimeStampStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_TableTimeStampStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TableTimeStampStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TableTimeStampStruct");
        final long columnCount = table.getColumnCount();
        // Fewer than 12 columns always throws. More than 12 throws unless allowExtraColumns is
        // set, in which case only a debug line is logged. Example: 14 columns with
        // allowExtraColumns true logs "expected 12 but was 14" and validation continues; the
        // per-field checks below ignore the extra columns.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Records the type of every column by name, extras included, so each field check below is
        // a map lookup. The containsKey test before each type test catches a missing name before
        // get would return null.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability, primary key and index tests
        // below need the resolved indices.
        final TableTimeStampStructColumnInfo columnInfo = new TableTimeStampStructColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("realmID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Only INTEGER is accepted for realmID; the error text names the Java type long because
        // that is the type the model expects.
        if (columnTypes.get("realmID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmID' in existing Realm file.");
        }
        // For the key, a nullable column is tolerated as long as no row holds null; findFirstNull
        // returns -1 when none does. Example: a nullable realmID column holding 1, 2 and 3 passes,
        // but a single null row fails here.
        if (table.isColumnNullable(columnInfo.realmIDIndex) && table.findFirstNull(columnInfo.realmIDIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmID'. Either maintain the same type for primary key field 'realmID', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column with realmID's position, so a primary key on any
        // other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("realmID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmID' in existing Realm file. Add @PrimaryKey.");
        }
        // A missing search index on realmID is a migration error as well, even when the primary
        // key check above has passed.
        if (!table.hasSearchIndex(table.getColumnIndex("realmID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("realmUserID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmUserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmUserID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmUserID' in existing Realm file.");
        }
        // The other fields map to primitive long, so a nullable column is rejected outright even
        // if it holds no null; only realmID gets the looser check above.
        if (table.isColumnNullable(columnInfo.realmUserIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realmUserID' does support null values in the existing Realm file. Use corresponding boxed type for field 'realmUserID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("groupTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'groupTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("devicesTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'devicesTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("devicesTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'devicesTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.devicesTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'devicesTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'devicesTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("favTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'favTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.favTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'favTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("modeTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'modeTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modeTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'modeTimestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.modeTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'modeTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'modeTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("usageTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'usageTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usageTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'usageTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.usageTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'usageTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'usageTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("scheduleTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'scheduleTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("eventTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'eventTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("eventDetailTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventDetailTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventDetailTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'eventDetailTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventDetailTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventDetailTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventDetailTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("eventDateTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventDateTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventDateTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'eventDateTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventDateTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventDateTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventDateTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shareTimeStamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareTimeStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'shareTimeStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareTimeStampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareTimeStamp' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only if every check passed; callers use the returned indices for all later
        // access to this table.
        return columnInfo;
    }

    /**
     * Must equal the table name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_TableTimeStampStruct";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSONObject to either an existing row or a new one. With update true and a non-null
     * realmID that matches a row, a proxy is built over that row; otherwise a row is created with
     * the JSON key through createObjectInternal. Each other field is written only if its key is
     * present, so an absent key keeps the row's current value when updating and the new row's
     * value otherwise.
     */
    @SuppressWarnings("cast")
    public static TableTimeStampStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        TableTimeStampStruct obj = null;
        if (update) {
            Table table = realm.getTable(TableTimeStampStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // json.isNull is also true for a key that is absent. A missing realmID therefore skips
            // the lookup and reaches the creation branch below, which rejects the object.
            if (!json.isNull("realmID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmID"));
            }
            if (rowIndex != -1L) {
                // The context is set only around the proxy constructor and cleared in finally, so
                // a failed construction cannot leave stale realm and row data for the next proxy
                // built on this thread. The false passed to set keeps constructor defaults from
                // overwriting the row that was found.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TableTimeStampStruct.class), false, Collections.<String> emptyList());
                    obj = new TableTimeStampStructRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("realmID")) {
                if (json.isNull("realmID")) {
                    // A JSON null key is passed on as a null primary key value. Here the third
                    // argument is true, where copy passes false.
                    obj = (TableTimeStampStructRealmProxy) realm.createObjectInternal(TableTimeStampStruct.class, null, true, excludeFields);
                } else {
                    // A non-null key becomes the new row's realmID; this is the only way the JSON
                    // key reaches the row, since the key setter would throw after construction.
                    obj = (TableTimeStampStructRealmProxy) realm.createObjectInternal(TableTimeStampStruct.class, json.getLong("realmID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmID'.");
            }
        }
        // A null value for any non-key field throws IllegalArgumentException after the object has
        // already been created or fetched. Fields applied before it remain as written.
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        if (json.has("groupTimeStamp")) {
            if (json.isNull("groupTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$groupTimeStamp((long) json.getLong("groupTimeStamp"));
            }
        }
        if (json.has("devicesTimeStamp")) {
            if (json.isNull("devicesTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'devicesTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$devicesTimeStamp((long) json.getLong("devicesTimeStamp"));
            }
        }
        if (json.has("favTimeStamp")) {
            if (json.isNull("favTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$favTimeStamp((long) json.getLong("favTimeStamp"));
            }
        }
        if (json.has("modeTimestamp")) {
            if (json.isNull("modeTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modeTimestamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$modeTimestamp((long) json.getLong("modeTimestamp"));
            }
        }
        if (json.has("usageTimeStamp")) {
            if (json.isNull("usageTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usageTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$usageTimeStamp((long) json.getLong("usageTimeStamp"));
            }
        }
        if (json.has("scheduleTimeStamp")) {
            if (json.isNull("scheduleTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$scheduleTimeStamp((long) json.getLong("scheduleTimeStamp"));
            }
        }
        if (json.has("eventTimeStamp")) {
            if (json.isNull("eventTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$eventTimeStamp((long) json.getLong("eventTimeStamp"));
            }
        }
        if (json.has("eventDetailTimeStamp")) {
            if (json.isNull("eventDetailTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventDetailTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$eventDetailTimeStamp((long) json.getLong("eventDetailTimeStamp"));
            }
        }
        if (json.has("eventDateTimeStamp")) {
            if (json.isNull("eventDateTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventDateTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$eventDateTimeStamp((long) json.getLong("eventDateTimeStamp"));
            }
        }
        if (json.has("shareTimeStamp")) {
            if (json.isNull("shareTimeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareTimeStamp' to null.");
            } else {
                ((TableTimeStampStructRealmProxyInterface) obj).realmSet$shareTimeStamp((long) json.getLong("shareTimeStamp"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged TableTimeStampStruct, then copies it
     * in with realm.copyToRealm. Unlike createOrUpdateUsingJsonObject, it never looks for an
     * existing row. Unlisted keys are skipped, a null for any listed key throws, and the presence
     * of the primary key is confirmed only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TableTimeStampStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TableTimeStampStruct obj = new TableTimeStampStruct();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("realmID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmID' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$realmID((long) reader.nextLong());
                }
                // Set only after a non-null key has been read, since the null branch above throws
                // first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("groupTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$groupTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("devicesTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'devicesTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$devicesTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("favTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$favTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("modeTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'modeTimestamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$modeTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("usageTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'usageTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$usageTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("scheduleTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$scheduleTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("eventTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$eventTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("eventDetailTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventDetailTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$eventDetailTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("eventDateTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventDateTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$eventDateTimeStamp((long) reader.nextLong());
                }
            } else if (name.equals("shareTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareTimeStamp' to null.");
                } else {
                    ((TableTimeStampStructRealmProxyInterface) obj).realmSet$shareTimeStamp((long) reader.nextLong());
                }
            } else {
                // Skips the whole value, nested objects or arrays included, so an unknown key does
                // not put the reader out of step with the stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing realmID is reported only after endObject, so the stream is already positioned
        // after this object when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmID'.");
        }
        // The row is created only here, after parsing has finished, so an exception during parsing
        // writes nothing to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object managed by a realm on another thread
     * is rejected, and one managed by a realm with the same path is returned unchanged. One
     * already handled in this operation is taken from cache. Otherwise, with update true and a row
     * matching its realmID, that row is updated; in every other case a new row is created through
     * copy.
     */
    public static TableTimeStampStruct copyOrUpdate(Realm realm, TableTimeStampStruct object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread identity is compared by the realms' threadId fields; an unmanaged object,
                // whose proxy state has no realm, skips this check.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Matching paths mean the object already lives in this realm's file, so no copy or
                // update happens even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the proxy made for it during this operation, so the
        // same source seen twice yields a single row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (TableTimeStampStruct) cachedProxy;
        } else {
            TableTimeStampStruct realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TableTimeStampStruct.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the source's realmID in the primary key column. A result of -1 means no
                // row has that key, and the call falls back to copy.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Uses the same set, construct and clear sequence as
                        // createOrUpdateUsingJsonObject. The proxy is cached before update runs,
                        // so later references to the same source reuse it.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TableTimeStampStruct.class), false, Collections.<String> emptyList());
                        realmObject = new TableTimeStampStructRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update receives the proxy over the existing row; copy is used when update was false
            // or the key was not found.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's realmID and copies the other eleven fields onto it
     * through the proxy setters. realmID is given only at creation, because realmSet$realmID on
     * the finished proxy throws. A source already in cache returns its earlier proxy instead.
     */
    public static TableTimeStampStruct copy(Realm realm, TableTimeStampStruct newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TableTimeStampStruct) cachedRealmObject;
        } else {
            // Passes false where createOrUpdateUsingJsonObject passes true, along with an empty
            // list of excluded fields.
            TableTimeStampStruct realmObject = realm.createObjectInternal(TableTimeStampStruct.class, ((TableTimeStampStructRealmProxyInterface) newObject).realmGet$realmID(), false, Collections.<String>emptyList());
            // Cached before the field copies, so the mapping already exists while the setters run.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$realmUserID(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$realmUserID());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$groupTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$groupTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$devicesTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$devicesTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$favTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$favTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$modeTimestamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$modeTimestamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$usageTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$usageTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$scheduleTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$scheduleTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$eventTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$eventTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$eventDetailTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$eventDetailTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$eventDateTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$eventDateTimeStamp());
            ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$shareTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$shareTimeStamp());
            return realmObject;
        }
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns its row
     * index. An object already managed by a realm with the same path just returns its own row
     * index. Otherwise a row is added with the object's realmID; if that key is already present,
     * the key is handed to Table.throwDuplicatePrimaryKeyException. Example: inserting realmID 7
     * when row 3 already holds 7 finds index 3 and goes to that call instead of overwriting row 3.
     */
    public static long insert(Realm realm, TableTimeStampStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TableTimeStampStruct.class);
        // The native pointer lets the column writes below go straight to the table rather than
        // through Row objects.
        long tableNativePtr = table.getNativeTablePointer();
        // The column info comes from the realm's schema, so its indices are the ones resolved when
        // this table was opened.
        TableTimeStampStructColumnInfo columnInfo = (TableTimeStampStructColumnInfo) realm.schema.getColumnInfo(TableTimeStampStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmID());
        }
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the column writes; the batch variants check this map to skip objects
        // already written.
        cache.put(object, rowIndex);
        // The eleven non-key columns are written by native pointer and column index, each with
        // false as the last argument, unlike the true used on the setters' construction path.
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$groupTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.devicesTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$devicesTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$favTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modeTimestampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$modeTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usageTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$usageTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$scheduleTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventDetailTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDetailTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventDateTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDateTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shareTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$shareTimeStamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and primary key column are read
     * once and reused for every object. An object already in cache is skipped, so an iterator that
     * yields the same instance twice writes it once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TableTimeStampStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        TableTimeStampStructColumnInfo columnInfo = (TableTimeStampStructColumnInfo) realm.schema.getColumnInfo(TableTimeStampStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        TableTimeStampStruct object = null;
        while (objects.hasNext()) {
            object = (TableTimeStampStruct) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object in this realm only records its existing row index and
                    // writes nothing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmID());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID(), false);
                } else {
                    // As in the single insert, a key that already has a row goes to
                    // throwDuplicatePrimaryKeyException. Objects earlier in the iterator have
                    // already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$groupTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.devicesTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$devicesTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.favTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$favTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modeTimestampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$modeTimestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usageTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$usageTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$scheduleTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventDetailTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDetailTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventDateTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDateTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shareTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$shareTimeStamp(), false);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that a row found by realmID is reused and its
     * eleven non-key columns are overwritten with the object's values. Example: if realmID 7 is
     * already at row 3, row 3 receives the new values and 3 is returned.
     */
    public static long insertOrUpdate(Realm realm, TableTimeStampStruct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TableTimeStampStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        TableTimeStampStructColumnInfo columnInfo = (TableTimeStampStructColumnInfo) realm.schema.getColumnInfo(TableTimeStampStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmID());
        }
        // Only a missing key adds a row; unlike insert, there is no duplicate branch.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$groupTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.devicesTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$devicesTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$favTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modeTimestampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$modeTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usageTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$usageTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$scheduleTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventDetailTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDetailTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventDateTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDateTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shareTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$shareTimeStamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same one-time setup and cache-based skipping as the
     * batch insert. An existing key causes that row to be overwritten instead of failing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TableTimeStampStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        TableTimeStampStructColumnInfo columnInfo = (TableTimeStampStructColumnInfo) realm.schema.getColumnInfo(TableTimeStampStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        TableTimeStampStruct object = null;
        while (objects.hasNext()) {
            object = (TableTimeStampStruct) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmID());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((TableTimeStampStructRealmProxyInterface) object).realmGet$realmID(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$groupTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.devicesTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$devicesTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.favTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$favTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modeTimestampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$modeTimestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usageTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$usageTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$scheduleTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventDetailTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDetailTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventDateTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$eventDateTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shareTimeStampIndex, rowIndex, ((TableTimeStampStructRealmProxyInterface)object).realmGet$shareTimeStamp(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged TableTimeStampStruct; null input, or
     * currentDepth above maxDepth, returns null. For each source the cache holds the copy made and
     * the smallest depth at which it was reached. Met again at that depth or deeper, the copy is
     * returned as is; met at a shallower depth, the same copy is refilled and its depth lowered.
     * Example: with maxDepth 2, currentDepth 3 returns null, and currentDepth 1 on a source cached
     * at depth 2 refills it and records 1.
     */
    public static TableTimeStampStruct createDetachedCopy(TableTimeStampStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TableTimeStampStruct unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TableTimeStampStruct)cachedObject.object;
            }
            unmanagedObject = (TableTimeStampStruct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its fields are filled, so a repeat visit during the
            // same call finds it.
            unmanagedObject = new TableTimeStampStruct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$realmID(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$realmID());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$realmUserID(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$realmUserID());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$groupTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$groupTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$devicesTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$devicesTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$favTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$favTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$modeTimestamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$modeTimestamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$usageTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$usageTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$scheduleTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$scheduleTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$eventTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$eventTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$eventDetailTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$eventDetailTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$eventDateTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$eventDateTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) unmanagedObject).realmSet$shareTimeStamp(((TableTimeStampStructRealmProxyInterface) realmObject).realmGet$shareTimeStamp());
        return unmanagedObject;
    }

    /**
     * Copies the eleven non-key fields from newObject onto realmObject through its setters and
     * returns the same realmObject. realmID is left alone, because realmObject was found by that
     * key and its key setter throws after construction.
     */
    static TableTimeStampStruct update(Realm realm, TableTimeStampStruct realmObject, TableTimeStampStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$realmUserID(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$groupTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$groupTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$devicesTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$devicesTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$favTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$favTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$modeTimestamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$modeTimestamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$usageTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$usageTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$scheduleTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$scheduleTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$eventTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$eventTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$eventDetailTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$eventDetailTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$eventDateTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$eventDateTimeStamp());
        ((TableTimeStampStructRealmProxyInterface) realmObject).realmSet$shareTimeStamp(((TableTimeStampStructRealmProxyInterface) newObject).realmGet$shareTimeStamp());
        return realmObject;
    }

    /**
     * Lists every field in FIELD_NAMES order after a validity check. Example: a row with realmID 5
     * and all other fields 0 gives "TableTimeStampStruct =
     * [{realmID:5},{realmUserID:0},...,{shareTimeStamp:0}]", with a comma between braced pairs and
     * none after the last.
     */
    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reaching the getters and their
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TableTimeStampStruct = [");
        stringBuilder.append("{realmID:");
        stringBuilder.append(realmGet$realmID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmUserID:");
        stringBuilder.append(realmGet$realmUserID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupTimeStamp:");
        stringBuilder.append(realmGet$groupTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicesTimeStamp:");
        stringBuilder.append(realmGet$devicesTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favTimeStamp:");
        stringBuilder.append(realmGet$favTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modeTimestamp:");
        stringBuilder.append(realmGet$modeTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usageTimeStamp:");
        stringBuilder.append(realmGet$usageTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleTimeStamp:");
        stringBuilder.append(realmGet$scheduleTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventTimeStamp:");
        stringBuilder.append(realmGet$eventTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventDetailTimeStamp:");
        stringBuilder.append(realmGet$eventDetailTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventDateTimeStamp:");
        stringBuilder.append(realmGet$eventDateTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareTimeStamp:");
        stringBuilder.append(realmGet$shareTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state to the static methods above, which read the managing realm and the
     * row index from it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * two proxies for the same row hash alike. It reads proxyState directly, without injection.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index; field
     * values are not compared. An unmanaged TableTimeStampStruct never equals a proxy, because
     * getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TableTimeStampStructRealmProxy aTableTimeStampStruct = (TableTimeStampStructRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTableTimeStampStruct.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as equal; the table name check below follows
        // the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTableTimeStampStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTableTimeStampStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
