/*
 * Binds the ApplianceScheduledInfoStruct model to a Realm table of 24 columns keyed by the long
 * realmScheduleID. The nested column-info class looks up each column index by name once. The
 * realmGet$ and realmSet$ overrides then read and write the bound Row through those indices, while
 * proxyState holds the Realm, the Row, the default-value flag and the excluded fields. A proxy
 * takes these values from the thread-local BaseRealm.objectContext, which callers set before
 * construction and clear in a finally block. Static helpers define or validate the table, build
 * objects from JSON, copy, merge or bulk-insert plain objects, and make detached copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceScheduledInfoStruct;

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
 * Managed subclass of the model: every realmGet$ and realmSet$ override goes to the bound Row
 * instead of Java fields. The static members serve as this class's schema, JSON, copy and insert
 * entry points. An instance is usable only once columnInfo and proxyState have been filled from
 * the object context, which the constructor or the first accessor does.
 */
public class ApplianceScheduledInfoStructRealmProxy extends ApplianceScheduledInfoStruct
    implements RealmObjectProxy, ApplianceScheduledInfoStructRealmProxyInterface {

    /**
     * Holds the table column index of each of the 24 fields. Each index is looked up by name, so
     * accessors do not depend on the order of columns in the file. One instance can be cloned, or
     * refilled from another instance of the same class, when the indices must be shared or
     * refreshed after the schema changes.
     */
    static final class ApplianceScheduledInfoStructColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column indices for the fields. Each is set by the constructor or by copyColumnInfoFrom
         * and is read by every accessor and native write in this class. A stale value would make
         * reads and writes land in the wrong column, so the typed fields and the indices map must
         * always be updated together.
         */
        public long realmScheduleIDIndex;
        public long serverScheduleIDIndex;
        public long realmGroupIDIndex;
        public long serverGroupIDIndex;
        public long realmUserIDIndex;
        public long sortTimeIndex;
        public long deviceScheduleIDIndex;
        public long isDeletedIndex;
        public long isDeleteALLIndex;
        public long isUpdatedIndex;
        public long totalEventsIndex;
        public long scheduleTypeIndex;
        public long scheduleEnableIndex;
        public long scheduleByDayOrDateIndex;
        public long scheduleStatusIndex;
        public long scheduleModeIndex;
        public long scheduleWeekIndex;
        public long isConflictIndex;
        public long scheduleNameIndex;
        public long scheduleDetailIndex;
        public long scheduleSubTitleIndex;
        public long created_atIndex;
        public long updated_atIndex;
        public long timeStampIndex;

        /**
         * Resolves all 24 indices against the given table, passing the file path and class name so
         * that a failed lookup can report both. It then publishes the same name-to-index pairs
         * through setIndicesMap, for code that finds a column by field name rather than through
         * the typed fields.
         */
        ApplianceScheduledInfoStructColumnInfo(String path, Table table) {
            // Sized for exactly the 24 entries put below, one per field.
            final Map<String, Long> indicesMap = new HashMap<>(24);
            // Each lookup pairs a typed field assignment with a map entry under the same name. A
            // field added to the model needs both, or typed access and name lookup will disagree.
            this.realmScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "realmScheduleID");
            indicesMap.put("realmScheduleID", this.realmScheduleIDIndex);

            this.serverScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "serverScheduleID");
            indicesMap.put("serverScheduleID", this.serverScheduleIDIndex);

            this.realmGroupIDIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "realmGroupID");
            indicesMap.put("realmGroupID", this.realmGroupIDIndex);

            this.serverGroupIDIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "serverGroupID");
            indicesMap.put("serverGroupID", this.serverGroupIDIndex);

            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);

            this.sortTimeIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "sortTime");
            indicesMap.put("sortTime", this.sortTimeIndex);

            this.deviceScheduleIDIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "deviceScheduleID");
            indicesMap.put("deviceScheduleID", this.deviceScheduleIDIndex);

            this.isDeletedIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "isDeleted");
            indicesMap.put("isDeleted", this.isDeletedIndex);

            this.isDeleteALLIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "isDeleteALL");
            indicesMap.put("isDeleteALL", this.isDeleteALLIndex);

            this.isUpdatedIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "isUpdated");
            indicesMap.put("isUpdated", this.isUpdatedIndex);

            this.totalEventsIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "totalEvents");
            indicesMap.put("totalEvents", this.totalEventsIndex);

            this.scheduleTypeIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleType");
            indicesMap.put("scheduleType", this.scheduleTypeIndex);

            this.scheduleEnableIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleEnable");
            indicesMap.put("scheduleEnable", this.scheduleEnableIndex);

            this.scheduleByDayOrDateIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleByDayOrDate");
            indicesMap.put("scheduleByDayOrDate", this.scheduleByDayOrDateIndex);

            this.scheduleStatusIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleStatus");
            indicesMap.put("scheduleStatus", this.scheduleStatusIndex);

            this.scheduleModeIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleMode");
            indicesMap.put("scheduleMode", this.scheduleModeIndex);

            this.scheduleWeekIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleWeek");
            indicesMap.put("scheduleWeek", this.scheduleWeekIndex);

            this.isConflictIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "isConflict");
            indicesMap.put("isConflict", this.isConflictIndex);

            this.scheduleNameIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleName");
            indicesMap.put("scheduleName", this.scheduleNameIndex);

            this.scheduleDetailIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleDetail");
            indicesMap.put("scheduleDetail", this.scheduleDetailIndex);

            this.scheduleSubTitleIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "scheduleSubTitle");
            indicesMap.put("scheduleSubTitle", this.scheduleSubTitleIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.updated_atIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "updated_at");
            indicesMap.put("updated_at", this.updated_atIndex);

            this.timeStampIndex = getValidColumnIndex(path, table, "ApplianceScheduledInfoStruct", "timeStamp");
            indicesMap.put("timeStamp", this.timeStampIndex);

            // Must run after every put, so the published map holds all 24 entries.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index of this instance with the index held by other. The parameter must
         * be this same column-info class, or the cast throws ClassCastException before any field
         * is changed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ApplianceScheduledInfoStructColumnInfo otherInfo = (ApplianceScheduledInfoStructColumnInfo) other;
            this.realmScheduleIDIndex = otherInfo.realmScheduleIDIndex;
            this.serverScheduleIDIndex = otherInfo.serverScheduleIDIndex;
            this.realmGroupIDIndex = otherInfo.realmGroupIDIndex;
            this.serverGroupIDIndex = otherInfo.serverGroupIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.sortTimeIndex = otherInfo.sortTimeIndex;
            this.deviceScheduleIDIndex = otherInfo.deviceScheduleIDIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.isDeleteALLIndex = otherInfo.isDeleteALLIndex;
            this.isUpdatedIndex = otherInfo.isUpdatedIndex;
            this.totalEventsIndex = otherInfo.totalEventsIndex;
            this.scheduleTypeIndex = otherInfo.scheduleTypeIndex;
            this.scheduleEnableIndex = otherInfo.scheduleEnableIndex;
            this.scheduleByDayOrDateIndex = otherInfo.scheduleByDayOrDateIndex;
            this.scheduleStatusIndex = otherInfo.scheduleStatusIndex;
            this.scheduleModeIndex = otherInfo.scheduleModeIndex;
            this.scheduleWeekIndex = otherInfo.scheduleWeekIndex;
            this.isConflictIndex = otherInfo.isConflictIndex;
            this.scheduleNameIndex = otherInfo.scheduleNameIndex;
            this.scheduleDetailIndex = otherInfo.scheduleDetailIndex;
            this.scheduleSubTitleIndex = otherInfo.scheduleSubTitleIndex;
            this.created_atIndex = otherInfo.created_atIndex;
            this.updated_atIndex = otherInfo.updated_atIndex;
            this.timeStampIndex = otherInfo.timeStampIndex;

            // The map is taken from other as well, so lookups by name agree with the typed indices
            // just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the superclass clone, so callers get the typed indices
         * without a cast.
         */
        @Override
        public final ApplianceScheduledInfoStructColumnInfo clone() {
            return (ApplianceScheduledInfoStructColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the Realm this proxy belongs to, cast from the context's column info in
     * injectObjectContext.
     */
    private ApplianceScheduledInfoStructColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and Row. It stays null until injectObjectContext runs, which is
     * why every accessor checks it first.
     */
    private ProxyState proxyState;
    /**
     * Field names in schema order, the same order used by createRealmObjectSchema and initTable.
     * The list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmScheduleID");
        fieldNames.add("serverScheduleID");
        fieldNames.add("realmGroupID");
        fieldNames.add("serverGroupID");
        fieldNames.add("realmUserID");
        fieldNames.add("sortTime");
        fieldNames.add("deviceScheduleID");
        fieldNames.add("isDeleted");
        fieldNames.add("isDeleteALL");
        fieldNames.add("isUpdated");
        fieldNames.add("totalEvents");
        fieldNames.add("scheduleType");
        fieldNames.add("scheduleEnable");
        fieldNames.add("scheduleByDayOrDate");
        fieldNames.add("scheduleStatus");
        fieldNames.add("scheduleMode");
        fieldNames.add("scheduleWeek");
        fieldNames.add("isConflict");
        fieldNames.add("scheduleName");
        fieldNames.add("scheduleDetail");
        fieldNames.add("scheduleSubTitle");
        fieldNames.add("created_at");
        fieldNames.add("updated_at");
        fieldNames.add("timeStamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. Callers first fill BaseRealm.objectContext with the Realm, Row and column
     * info, as createOrUpdateUsingJsonObject and copyOrUpdate do, and clear it once construction
     * returns.
     */
    ApplianceScheduledInfoStructRealmProxy() {
        // Accessor calls made by the superclass constructor run before this body does, so one of
        // them may already have injected the context. The check avoids building a second
        // ProxyState over the first.
        if (proxyState == null) {
            injectObjectContext();
        }
        // From here on, the setters take their normal path through the Row instead of the
        // construction-time branch, which may drop writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread object context into this proxy: the column info, plus a new ProxyState
     * given the Realm, Row, default-value flag and excluded field names. It runs lazily, because a
     * superclass constructor can call an accessor before the proxy constructor body runs.
     */
    private void injectObjectContext() {
        // The context is kept per thread, so it holds only the values the caller set on this same
        // thread just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceScheduledInfoStructColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplianceScheduledInfoStruct>(ApplianceScheduledInfoStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Read by each setter during construction. When it is false, construction-time writes
        // become no-ops; copyOrUpdate and the JSON update path set it false so that building a
        // proxy over an existing row cannot overwrite that row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. Every getter here calls checkIfValid before
     * touching the row, so a Realm that is no longer valid is reported instead of the row being
     * read.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmScheduleID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmScheduleIDIndex);
    }

    /**
     * The primary key is set only when the row is created, as createObjectInternal and
     * addEmptyRowWithPrimaryKey do below, so this setter never writes. Callers that copy fields,
     * such as copy and update, therefore skip the key.
     */
    public void realmSet$realmScheduleID(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction every call fails. The validity check runs first, so a Realm that is
        // no longer valid is reported instead of the key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmScheduleID' cannot be changed after object was created.");
    }

    /**
     * serverScheduleID is a non-nullable INTEGER column, so the stored long is returned as it is.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverScheduleID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverScheduleIDIndex);
    }

    /**
     * This is the pattern all non-key setters share. While the proxy is being built, the write is
     * dropped unless the context accepted default values, and otherwise goes through the Table
     * with the trailing flag set to true. Once the proxy is built, the Realm is validated and the
     * Row is written directly.
     */
    public void realmSet$serverScheduleID(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Both false here and the early return matter: during copyOrUpdate's update lookup the
            // proxy wraps a row that already holds data, and a construction-time write would
            // replace that data with whatever the superclass constructor set.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row supplies the row index that, together with the column index, addresses the
            // cell in the Table write below.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverScheduleIDIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, validity is checked before each write, just as in the getters, so
        // a write through a proxy whose Realm is no longer valid is reported instead of reaching
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverScheduleIDIndex, value);
    }

    /**
     * realmGroupID, serverGroupID and realmUserID follow the same long getter and setter pattern
     * as serverScheduleID, each on its own column index.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmGroupID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmGroupIDIndex);
    }

    public void realmSet$realmGroupID(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmGroupIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realmGroupIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$serverGroupID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverGroupIDIndex);
    }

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
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverGroupIDIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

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
     * sortTime is a nullable STRING column, so a stored null comes back as a Java null rather than
     * an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$sortTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sortTimeIndex);
    }

    /**
     * String setters add a null branch to both paths: null becomes setNull on the column instead
     * of setString. The column is created nullable in initTable, and validateTable requires it to
     * stay nullable.
     */
    public void realmSet$sortTime(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Even a null passes through the default-value check above, so it is dropped during
            // construction when defaults are not accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.sortTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sortTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null write on a managed object clears the stored string. This is how JSON null for
        // sortTime reaches the row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sortTimeIndex, value);
    }

    /**
     * int fields are stored in INTEGER columns as 64-bit values and narrowed on read. A stored
     * value outside int range wraps: for example, 4294967301 reads back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$deviceScheduleID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceScheduleIDIndex);
    }

    /**
     * The int widens to long for setLong, so every int value round-trips through the column
     * unchanged.
     */
    public void realmSet$deviceScheduleID(int value) {
        if (proxyState == null) {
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
     * isDeleted, isDeleteALL and isUpdated are int columns, not BOOLEAN ones. validateTable
     * requires INTEGER for them, and any int value can be stored, not only 0 and 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDeleted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    public void realmSet$isDeleted(int value) {
        if (proxyState == null) {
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

    @SuppressWarnings("cast")
    public int realmGet$isDeleteALL() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteALLIndex);
    }

    public void realmSet$isDeleteALL(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeleteALLIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeleteALLIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isUpdated() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isUpdatedIndex);
    }

    public void realmSet$isUpdated(int value) {
        if (proxyState == null) {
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
     * totalEvents and the schedule int fields up to scheduleWeek use the same narrowing getter and
     * widening setter as deviceScheduleID, each on its own column index.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalEvents() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalEventsIndex);
    }

    public void realmSet$totalEvents(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalEventsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalEventsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scheduleType() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scheduleTypeIndex);
    }

    public void realmSet$scheduleType(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scheduleEnable() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scheduleEnableIndex);
    }

    public void realmSet$scheduleEnable(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleEnableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleEnableIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scheduleByDayOrDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scheduleByDayOrDateIndex);
    }

    public void realmSet$scheduleByDayOrDate(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleByDayOrDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleByDayOrDateIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scheduleStatus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scheduleStatusIndex);
    }

    public void realmSet$scheduleStatus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scheduleMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scheduleModeIndex);
    }

    public void realmSet$scheduleMode(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleModeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scheduleWeek() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scheduleWeekIndex);
    }

    public void realmSet$scheduleWeek(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduleWeekIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduleWeekIndex, value);
    }

    /**
     * isConflict is the only BOOLEAN column; it is read with getBoolean and written with
     * setBoolean. It is non-nullable, so both JSON readers reject a JSON null for it.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isConflict() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isConflictIndex);
    }

    public void realmSet$isConflict(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isConflictIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isConflictIndex, value);
    }

    /**
     * scheduleName, scheduleDetail, scheduleSubTitle, created_at and updated_at repeat the
     * nullable String pattern of sortTime. created_at and updated_at are plain strings here, not
     * date columns, so no parsing or formatting happens on read or write.
     */
    @SuppressWarnings("cast")
    public String realmGet$scheduleName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scheduleNameIndex);
    }

    public void realmSet$scheduleName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.scheduleNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scheduleNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$scheduleDetail() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scheduleDetailIndex);
    }

    public void realmSet$scheduleDetail(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleDetailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.scheduleDetailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleDetailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scheduleDetailIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$scheduleSubTitle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scheduleSubTitleIndex);
    }

    public void realmSet$scheduleSubTitle(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleSubTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.scheduleSubTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleSubTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scheduleSubTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    public void realmSet$created_at(String value) {
        if (proxyState == null) {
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

    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    public void realmSet$updated_at(String value) {
        if (proxyState == null) {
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
     * timeStamp is a non-nullable long column, read back without narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$timeStamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timeStampIndex);
    }

    /**
     * Like the other long setters, this one accepts the full long range with no clamping.
     */
    public void realmSet$timeStamp(long value) {
        if (proxyState == null) {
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
     * Registers the class in a RealmSchema with the same 24 fields as initTable, or returns the
     * existing entry. An existing entry is not compared against these properties, so a mismatch
     * there is left for validateTable to report.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ApplianceScheduledInfoStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceScheduledInfoStruct");
            // The two middle flags are true only for realmScheduleID, the column that initTable
            // gives a search index and makes the primary key. The last flag is true exactly for
            // the columns that initTable creates as non-nullable.
            realmObjectSchema.add(new Property("realmScheduleID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("serverScheduleID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("serverGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, false, false, true));
            // This is the first nullable field. All six String fields end in false here and pass
            // true as initTable's nullable argument.
            realmObjectSchema.add(new Property("sortTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("deviceScheduleID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isDeleteALL", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isUpdated", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("totalEvents", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleEnable", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleByDayOrDate", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleMode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scheduleWeek", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isConflict", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("scheduleName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("scheduleDetail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("scheduleSubTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("created_at", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("updated_at", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("timeStamp", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        // Reached when the class is already registered; no property is added or checked.
        return realmSchema.get("ApplianceScheduledInfoStruct");
    }

    /**
     * Creates the backing table with all its columns on first use and returns it. An existing
     * table is returned untouched, so an old layout survives here and only validateTable reports
     * it.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The table name is the class name with the prefix class_, the same string that
        // getTableName returns.
        if (!sharedRealm.hasTable("class_ApplianceScheduledInfoStruct")) {
            Table table = sharedRealm.getTable("class_ApplianceScheduledInfoStruct");
            // Columns are added in FIELD_NAMES order. The third argument marks a column nullable,
            // and it is true only for the six String fields.
            table.addColumn(RealmFieldType.INTEGER, "realmScheduleID", false);
            table.addColumn(RealmFieldType.INTEGER, "serverScheduleID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "serverGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", false);
            table.addColumn(RealmFieldType.STRING, "sortTime", true);
            table.addColumn(RealmFieldType.INTEGER, "deviceScheduleID", false);
            table.addColumn(RealmFieldType.INTEGER, "isDeleted", false);
            table.addColumn(RealmFieldType.INTEGER, "isDeleteALL", false);
            table.addColumn(RealmFieldType.INTEGER, "isUpdated", false);
            table.addColumn(RealmFieldType.INTEGER, "totalEvents", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleType", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleEnable", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleByDayOrDate", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleMode", false);
            table.addColumn(RealmFieldType.INTEGER, "scheduleWeek", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isConflict", false);
            table.addColumn(RealmFieldType.STRING, "scheduleName", true);
            table.addColumn(RealmFieldType.STRING, "scheduleDetail", true);
            table.addColumn(RealmFieldType.STRING, "scheduleSubTitle", true);
            table.addColumn(RealmFieldType.STRING, "created_at", true);
            table.addColumn(RealmFieldType.STRING, "updated_at", true);
            table.addColumn(RealmFieldType.INTEGER, "timeStamp", false);
            // The search index is added before setPrimaryKey. validateTable later requires both on
            // realmScheduleID.
            table.addSearchIndex(table.getColumnIndex("realmScheduleID"));
            table.setPrimaryKey("realmScheduleID");
            return table;
        }
        return sharedRealm.getTable("class_ApplianceScheduledInfoStruct");
    }

    /**
     * Checks an existing table against this class and returns freshly resolved column indices. The
     * table must exist with at least 24 columns, and every field must be present with the right
     * type and nullability. realmScheduleID must also be the primary key and have a search index.
     * A mismatch throws RealmMigrationNeededException with the file path, except for nulls in a
     * nullable key column, which throw IllegalStateException.
     */
    public static ApplianceScheduledInfoStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Without the table there is nothing to validate, so a migration is required.
        if (!sharedRealm.hasTable("class_ApplianceScheduledInfoStruct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceScheduledInfoStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceScheduledInfoStruct");
        final long columnCount = table.getColumnCount();
        // Worked cases: 23 columns always fails. 26 columns fails unless allowExtraColumns is
        // true, in which case it is only logged at debug level and checking continues. Exactly 24
        // skips this block.
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            // Extra columns are tolerated only when the caller allows them. The indices below are
            // still resolved by name, so extra columns cannot shift them.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type, so the presence and type checks below are
        // map lookups. The loop covers every column, including extra ones.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, and this same object is returned once
        // all checks pass.
        final ApplianceScheduledInfoStructColumnInfo columnInfo = new ApplianceScheduledInfoStructColumnInfo(sharedRealm.getPath(), table);

        // Every field is checked in the same order: the name must exist, then the type must match,
        // then nullability must match the Java field type.
        if (!columnTypes.containsKey("realmScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type checks compare the stored RealmFieldType. Long and int fields both need INTEGER,
        // the boolean needs BOOLEAN, and strings need STRING.
        if (columnTypes.get("realmScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmScheduleID' in existing Realm file.");
        }
        // A nullable key column passes only if no row holds null in it. If one does, the error
        // asks for that row to be removed before migrating.
        if (table.isColumnNullable(columnInfo.realmScheduleIDIndex) && table.findFirstNull(columnInfo.realmScheduleIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'realmScheduleID'. Either maintain the same type for primary key field 'realmScheduleID', or remove the object with null value before migration.");
        }
        // The stored primary-key index must equal this column's index. A key on any other column,
        // or no key at all, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("realmScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'realmScheduleID' in existing Realm file. Add @PrimaryKey.");
        }
        // A primary key without a search index is also rejected.
        if (!table.hasSearchIndex(table.getColumnIndex("realmScheduleID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'realmScheduleID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serverScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'serverScheduleID' in existing Realm file.");
        }
        // Primitive long and int fields cannot hold null, so a nullable column is rejected for
        // each such field from here down to timeStamp.
        if (table.isColumnNullable(columnInfo.serverScheduleIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverScheduleID' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverScheduleID' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("sortTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sortTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sortTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sortTime' in existing Realm file.");
        }
        // The test is reversed for String fields. They map to nullable Java strings, so a column
        // that is not nullable fails.
        if (!table.isColumnNullable(columnInfo.sortTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sortTime' is required. Either set @Required to field 'sortTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deviceScheduleID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceScheduleID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceScheduleID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'deviceScheduleID' in existing Realm file.");
        }
        // deviceScheduleID and the other int fields are checked exactly like the long ones; only
        // the type name in the message differs.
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
        if (!columnTypes.containsKey("isDeleteALL")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeleteALL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeleteALL") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isDeleteALL' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeleteALLIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeleteALL' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeleteALL' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("totalEvents")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalEvents' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalEvents") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalEvents' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalEventsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalEvents' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalEvents' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scheduleType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleType' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleEnable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleEnable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleEnable") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scheduleEnable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleEnableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleEnable' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleEnable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleByDayOrDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleByDayOrDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleByDayOrDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scheduleByDayOrDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleByDayOrDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleByDayOrDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleByDayOrDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scheduleStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleMode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scheduleMode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleWeek")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleWeek' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleWeek") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scheduleWeek' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduleWeekIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleWeek' does support null values in the existing Realm file. Use corresponding boxed type for field 'scheduleWeek' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isConflict")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isConflict' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // isConflict must be BOOLEAN, so an INTEGER column with that name fails here.
        if (columnTypes.get("isConflict") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isConflict' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isConflictIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isConflict' does support null values in the existing Realm file. Use corresponding boxed type for field 'isConflict' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'scheduleName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleName' is required. Either set @Required to field 'scheduleName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleDetail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleDetail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'scheduleDetail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleDetailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleDetail' is required. Either set @Required to field 'scheduleDetail' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduleSubTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleSubTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleSubTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'scheduleSubTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleSubTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleSubTitle' is required. Either set @Required to field 'scheduleSubTitle' or migrate using RealmObjectSchema.setNullable().");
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
        // Returned only after all 24 fields have passed their checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Must match the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ApplianceScheduledInfoStruct";
    }

    /**
     * Builds or refreshes a managed object from a JSONObject. With update true, an existing row
     * with the same realmScheduleID is reused; otherwise a new row is created with that key. Only
     * keys present in the JSON are written, so absent fields keep the row's current or default
     * values. Null is allowed only for the six String fields. Null for any other field throws
     * IllegalArgumentException, after the fields before it have already been written.
     */
    @SuppressWarnings("cast")
    public static ApplianceScheduledInfoStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.emptyList();
        ApplianceScheduledInfoStructRealmProxy obj = null;
        // The key lookup happens only when updating. Without update, an object whose key already
        // exists still goes to createObjectInternal.
        if (update) {
            Table table = realm.getTable(ApplianceScheduledInfoStruct.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for a JSON null, so in either
            // case no lookup is made and rowIndex stays NO_MATCH.
            if (!json.isNull("realmScheduleID")) {
                // Searches the column that getPrimaryKey reports, which is realmScheduleID in a
                // table that passed validateTable.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("realmScheduleID"));
            }
            // A row was found, so the existing row is wrapped. The context is set for this thread
            // and the proxy reads it during construction. The finally block clears it even if
            // construction fails, so no stale row carries over to a later proxy.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Arguments follow the order that injectObjectContext reads back. The false
                    // here drops construction-time writes, so wrapping the row cannot overwrite
                    // its fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceScheduledInfoStruct.class), false, Collections.<String>emptyList());
                    obj = new io.realm.ApplianceScheduledInfoStructRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when no existing row was found or update was false. A new object is created,
        // which requires the key field to be present.
        if (obj == null) {
            // A missing key throws here. A key that is present but holds JSON null goes on to
            // createObjectInternal with null as the key value.
            if (!json.has("realmScheduleID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmScheduleID'.");
            }
            // Example: {"realmScheduleID":7,"scheduleName":null} creates a row keyed 7 here, and
            // the String branch below then stores null in scheduleName.
            if (json.isNull("realmScheduleID")) {
                obj = (io.realm.ApplianceScheduledInfoStructRealmProxy) realm.createObjectInternal(ApplianceScheduledInfoStruct.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ApplianceScheduledInfoStructRealmProxy) realm.createObjectInternal(ApplianceScheduledInfoStruct.class, json.getLong("realmScheduleID"), true, excludeFields);
            }
        }

        // From here on, each field follows the same rule. It is skipped if absent and rejected if
        // null for a primitive; otherwise it is converted with the matching JSONObject getter and
        // written through the proxy setter.
        if (json.has("serverScheduleID")) {
            if (json.isNull("serverScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverScheduleID' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$serverScheduleID((long) json.getLong("serverScheduleID"));
            }
        }
        if (json.has("realmGroupID")) {
            if (json.isNull("realmGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) json.getLong("realmGroupID"));
            }
        }
        if (json.has("serverGroupID")) {
            if (json.isNull("serverGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) json.getLong("serverGroupID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        // String fields accept a JSON null and store it as null.
        if (json.has("sortTime")) {
            if (json.isNull("sortTime")) {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$sortTime(null);
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$sortTime((String) json.getString("sortTime"));
            }
        }
        // int fields are read with getInt before being written.
        if (json.has("deviceScheduleID")) {
            if (json.isNull("deviceScheduleID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceScheduleID' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$deviceScheduleID((int) json.getInt("deviceScheduleID"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isDeleteALL")) {
            if (json.isNull("isDeleteALL")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleteALL' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isDeleteALL((int) json.getInt("isDeleteALL"));
            }
        }
        if (json.has("isUpdated")) {
            if (json.isNull("isUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) json.getInt("isUpdated"));
            }
        }
        if (json.has("totalEvents")) {
            if (json.isNull("totalEvents")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalEvents' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$totalEvents((int) json.getInt("totalEvents"));
            }
        }
        if (json.has("scheduleType")) {
            if (json.isNull("scheduleType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleType' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleType((int) json.getInt("scheduleType"));
            }
        }
        if (json.has("scheduleEnable")) {
            if (json.isNull("scheduleEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleEnable' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleEnable((int) json.getInt("scheduleEnable"));
            }
        }
        if (json.has("scheduleByDayOrDate")) {
            if (json.isNull("scheduleByDayOrDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleByDayOrDate' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleByDayOrDate((int) json.getInt("scheduleByDayOrDate"));
            }
        }
        if (json.has("scheduleStatus")) {
            if (json.isNull("scheduleStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleStatus' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleStatus((int) json.getInt("scheduleStatus"));
            }
        }
        if (json.has("scheduleMode")) {
            if (json.isNull("scheduleMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleMode' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleMode((int) json.getInt("scheduleMode"));
            }
        }
        if (json.has("scheduleWeek")) {
            if (json.isNull("scheduleWeek")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleWeek' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleWeek((int) json.getInt("scheduleWeek"));
            }
        }
        // getBoolean also accepts the strings true and false, compared without regard to case.
        if (json.has("isConflict")) {
            if (json.isNull("isConflict")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isConflict' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isConflict((boolean) json.getBoolean("isConflict"));
            }
        }
        if (json.has("scheduleName")) {
            if (json.isNull("scheduleName")) {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleName(null);
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleName((String) json.getString("scheduleName"));
            }
        }
        if (json.has("scheduleDetail")) {
            if (json.isNull("scheduleDetail")) {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleDetail(null);
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleDetail((String) json.getString("scheduleDetail"));
            }
        }
        if (json.has("scheduleSubTitle")) {
            if (json.isNull("scheduleSubTitle")) {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleSubTitle(null);
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleSubTitle((String) json.getString("scheduleSubTitle"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // The result is managed by realm, not a plain model instance.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new plain model and copies it into the Realm at
     * the end. android.util.JsonReader requires API level HONEYCOMB, hence the target annotation.
     * Unlike the JSONObject path, there is no update mode: the finished object goes to
     * copyToRealm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceScheduledInfoStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged instance collects the values first, so nothing touches the Realm until
        // the whole object has been read.
        ApplianceScheduledInfoStruct obj = new ApplianceScheduledInfoStruct();
        // Set only when the key field is read with a value, and checked after the object ends.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys may arrive in any order, and each is matched by exact name.
            if (name.equals("realmScheduleID")) {
                // peek looks at the next token without consuming it. A null is skipped before the
                // throw, so the reader is past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmScheduleID' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$realmScheduleID((long) reader.nextLong());
                }
                // Reached only when a key value was read, because the null branch throws first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serverScheduleID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverScheduleID' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$serverScheduleID((long) reader.nextLong());
                }
            } else if (name.equals("realmGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) reader.nextLong());
                }
            } else if (name.equals("serverGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("sortTime")) {
                // For String fields, the null token is consumed and null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$sortTime(null);
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$sortTime((String) reader.nextString());
                }
            } else if (name.equals("deviceScheduleID")) {
                // nextInt fails for numbers that do not fit in an int, so out-of-range values
                // raise an exception here instead of wrapping.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceScheduleID' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$deviceScheduleID((int) reader.nextInt());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isDeleteALL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleteALL' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isDeleteALL((int) reader.nextInt());
                }
            } else if (name.equals("isUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) reader.nextInt());
                }
            } else if (name.equals("totalEvents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalEvents' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$totalEvents((int) reader.nextInt());
                }
            } else if (name.equals("scheduleType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleType' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleType((int) reader.nextInt());
                }
            } else if (name.equals("scheduleEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleEnable' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleEnable((int) reader.nextInt());
                }
            } else if (name.equals("scheduleByDayOrDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleByDayOrDate' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleByDayOrDate((int) reader.nextInt());
                }
            } else if (name.equals("scheduleStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleStatus' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleStatus((int) reader.nextInt());
                }
            } else if (name.equals("scheduleMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleMode' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleMode((int) reader.nextInt());
                }
            } else if (name.equals("scheduleWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduleWeek' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleWeek((int) reader.nextInt());
                }
            } else if (name.equals("isConflict")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isConflict' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$isConflict((boolean) reader.nextBoolean());
                }
            } else if (name.equals("scheduleName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleName(null);
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleName((String) reader.nextString());
                }
            } else if (name.equals("scheduleDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleDetail(null);
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleDetail((String) reader.nextString());
                }
            } else if (name.equals("scheduleSubTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleSubTitle(null);
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$scheduleSubTitle((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$created_at(null);
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$updated_at(null);
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("timeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
                } else {
                    ((ApplianceScheduledInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped whole, including values that are nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned for whatever
        // follows.
        reader.endObject();
        // A missing key is detected only after the whole object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realmScheduleID'.");
        }
        // Only at this point is the Realm touched, and the managed copy is returned rather than
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a plain object into realm, or, with update true, merges it into the row that has the
     * same key. An object already managed by a Realm at the same path is returned as it is, and
     * one managed on another thread is refused. The cache maps each source object to its managed
     * result, so each source is copied only once per operation.
     */
    public static ApplianceScheduledInfoStruct copyOrUpdate(Realm realm, ApplianceScheduledInfoStruct object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose Realm belongs to another thread cannot be read here. A proxy with no
            // Realm falls through and is copied like a plain object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored there, so no copy is made.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched before the cache check, so the update branch below can fill it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An earlier step of the same operation has already produced the managed object for this
        // source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceScheduledInfoStruct) cachedRealmObject;
        } else {
            ApplianceScheduledInfoStruct realmObject = null;
            // Cleared when no row has this key, so a requested update becomes a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ApplianceScheduledInfoStruct.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key is read from the source through the proxy interface, which works for
                // plain and managed sources alike.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Uses the same set, construct, clear sequence as the JSON path.
                        // acceptDefaultValue false stops construction of the new proxy from
                        // writing over the existing row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceScheduledInfoStruct.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ApplianceScheduledInfoStructRealmProxy();
                        // Cached before update runs, so a second visit to the same source finds
                        // this target.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Example: with update true and a row keyed 12 present, update runs on that row. If
            // key 12 is absent, or update is false, copy runs and creates a new row keyed 12.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's realmScheduleID and copies the other 23 fields onto
     * it through the managed setters. A source already handled in this operation returns its
     * earlier copy instead.
     */
    public static ApplianceScheduledInfoStruct copy(Realm realm, ApplianceScheduledInfoStruct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceScheduledInfoStruct) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            ApplianceScheduledInfoStruct realmObject = (ApplianceScheduledInfoStruct) realm.createObjectInternal(ApplianceScheduledInfoStruct.class, ((ApplianceScheduledInfoStructRealmProxyInterface) newObject).realmGet$realmScheduleID(), false, Collections.<String>emptyList());
            // Registered before the field copies, so a re-entry for the same source gets this
            // object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ApplianceScheduledInfoStructRealmProxyInterface realmObjectSource = (ApplianceScheduledInfoStructRealmProxyInterface) newObject;
            ApplianceScheduledInfoStructRealmProxyInterface realmObjectCopy = (ApplianceScheduledInfoStructRealmProxyInterface) realmObject;

            // The key is not copied here. It was already passed to createObjectInternal, and its
            // proxy setter throws once construction has finished.
            realmObjectCopy.realmSet$serverScheduleID(realmObjectSource.realmGet$serverScheduleID());
            realmObjectCopy.realmSet$realmGroupID(realmObjectSource.realmGet$realmGroupID());
            realmObjectCopy.realmSet$serverGroupID(realmObjectSource.realmGet$serverGroupID());
            realmObjectCopy.realmSet$realmUserID(realmObjectSource.realmGet$realmUserID());
            realmObjectCopy.realmSet$sortTime(realmObjectSource.realmGet$sortTime());
            realmObjectCopy.realmSet$deviceScheduleID(realmObjectSource.realmGet$deviceScheduleID());
            realmObjectCopy.realmSet$isDeleted(realmObjectSource.realmGet$isDeleted());
            realmObjectCopy.realmSet$isDeleteALL(realmObjectSource.realmGet$isDeleteALL());
            realmObjectCopy.realmSet$isUpdated(realmObjectSource.realmGet$isUpdated());
            realmObjectCopy.realmSet$totalEvents(realmObjectSource.realmGet$totalEvents());
            realmObjectCopy.realmSet$scheduleType(realmObjectSource.realmGet$scheduleType());
            realmObjectCopy.realmSet$scheduleEnable(realmObjectSource.realmGet$scheduleEnable());
            realmObjectCopy.realmSet$scheduleByDayOrDate(realmObjectSource.realmGet$scheduleByDayOrDate());
            realmObjectCopy.realmSet$scheduleStatus(realmObjectSource.realmGet$scheduleStatus());
            realmObjectCopy.realmSet$scheduleMode(realmObjectSource.realmGet$scheduleMode());
            realmObjectCopy.realmSet$scheduleWeek(realmObjectSource.realmGet$scheduleWeek());
            realmObjectCopy.realmSet$isConflict(realmObjectSource.realmGet$isConflict());
            realmObjectCopy.realmSet$scheduleName(realmObjectSource.realmGet$scheduleName());
            realmObjectCopy.realmSet$scheduleDetail(realmObjectSource.realmGet$scheduleDetail());
            realmObjectCopy.realmSet$scheduleSubTitle(realmObjectSource.realmGet$scheduleSubTitle());
            realmObjectCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
            realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
            realmObjectCopy.realmSet$timeStamp(realmObjectSource.realmGet$timeStamp());
            return realmObject;
        }
    }

    /**
     * Writes one object to the table through native calls without building a proxy, and returns
     * the row index. If the key is already present, throwDuplicatePrimaryKeyException is called
     * instead of adding a row. The cache records each source against its row index.
     */
    public static long insert(Realm realm, ApplianceScheduledInfoStruct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // The object is already stored in this Realm file, so its own row index is returned
            // and nothing is written.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ApplianceScheduledInfoStruct.class);
        // The raw native pointer is used for the cell writes below, which skip the checkIfValid
        // calls that the proxy setters make.
        long tableNativePtr = table.getNativeTablePointer();
        // The indices come from the Realm's schema, so they match this file's layout.
        ApplianceScheduledInfoStructColumnInfo columnInfo = (ApplianceScheduledInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceScheduledInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Looks up any row with this key, so a duplicate can be reported instead of a second row
        // with the same key being added.
        Object primaryKeyValue = ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID());
        }
        // A new row is created with the key already in place. The false flag matches the other
        // native writes here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
        } else {
            // An existing row with this key ends the insert here, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, as in the proxy paths.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmUserID(), false);
        // Null strings are skipped. The row was just added, so its column keeps the value it was
        // created with. insertOrUpdate writes null explicitly instead, because it may reuse a row
        // that holds an older value.
        String realmGet$sortTime = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$sortTime();
        if (realmGet$sortTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortTimeIndex, rowIndex, realmGet$sortTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$deviceScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteALLIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleteALL(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalEventsIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$totalEvents(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleEnableIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleEnable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleByDayOrDateIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleByDayOrDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleStatusIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleModeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleWeekIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleWeek(), false);
        // isConflict uses the boolean native setter, while the int fields widen to long for
        // nativeSetLong.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isConflictIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isConflict(), false);
        String realmGet$scheduleName = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleName();
        if (realmGet$scheduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleNameIndex, rowIndex, realmGet$scheduleName, false);
        }
        String realmGet$scheduleDetail = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleDetail();
        if (realmGet$scheduleDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleDetailIndex, rowIndex, realmGet$scheduleDetail, false);
        }
        String realmGet$scheduleSubTitle = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleSubTitle();
        if (realmGet$scheduleSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleSubTitleIndex, rowIndex, realmGet$scheduleSubTitle, false);
        }
        String realmGet$created_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$timeStamp(), false);
        // Returns the index of the row just written, for callers that track rows by index.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer, column info and key column are looked up once and
     * reused for every object. Objects already in the cache are skipped, managed objects from the
     * same file are only recorded, and every other object gets a new row. A key seen before,
     * whether in the table or earlier in the same batch, throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceScheduledInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceScheduledInfoStructColumnInfo columnInfo = (ApplianceScheduledInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceScheduledInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceScheduledInfoStruct object = null;
        // Each element is cast to the model class, so an element of another type throws
        // ClassCastException.
        while (objects.hasNext()) {
            object = (ApplianceScheduledInfoStruct) objects.next();
            // The cache turns a repeated occurrence of the same instance in the iterator into a
            // no-op rather than a duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // No row is written for a managed object from the same file; only its index is
                    // cached.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
                } else {
                    // Example: given two distinct plain objects both keyed 4, the first adds and
                    // fills a row, and the second finds that row and throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmUserID(), false);
                String realmGet$sortTime = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$sortTime();
                if (realmGet$sortTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortTimeIndex, rowIndex, realmGet$sortTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$deviceScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteALLIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleteALL(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalEventsIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$totalEvents(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleEnableIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleEnable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleByDayOrDateIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleByDayOrDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleStatusIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleModeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleWeekIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleWeek(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isConflictIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isConflict(), false);
                String realmGet$scheduleName = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleName();
                if (realmGet$scheduleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleNameIndex, rowIndex, realmGet$scheduleName, false);
                }
                String realmGet$scheduleDetail = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleDetail();
                if (realmGet$scheduleDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleDetailIndex, rowIndex, realmGet$scheduleDetail, false);
                }
                String realmGet$scheduleSubTitle = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleSubTitle();
                if (realmGet$scheduleSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleSubTitleIndex, rowIndex, realmGet$scheduleSubTitle, false);
                }
                String realmGet$created_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Upserts one object: a row with the same key is reused, otherwise a new one is added. Every
     * non-key field is then written, including nulls, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, ApplianceScheduledInfoStruct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ApplianceScheduledInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceScheduledInfoStructColumnInfo columnInfo = (ApplianceScheduledInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceScheduledInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID());
        }
        // There is no duplicate check, so an existing row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmUserID(), false);
        String realmGet$sortTime = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$sortTime();
        if (realmGet$sortTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortTimeIndex, rowIndex, realmGet$sortTime, false);
        } else {
            // An explicit null clears any value that a reused row held from before.
            Table.nativeSetNull(tableNativePtr, columnInfo.sortTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$deviceScheduleID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteALLIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleteALL(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalEventsIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$totalEvents(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleEnableIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleEnable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleByDayOrDateIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleByDayOrDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleStatusIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleModeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleWeekIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleWeek(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isConflictIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isConflict(), false);
        String realmGet$scheduleName = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleName();
        if (realmGet$scheduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleNameIndex, rowIndex, realmGet$scheduleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleNameIndex, rowIndex, false);
        }
        String realmGet$scheduleDetail = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleDetail();
        if (realmGet$scheduleDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleDetailIndex, rowIndex, realmGet$scheduleDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleDetailIndex, rowIndex, false);
        }
        String realmGet$scheduleSubTitle = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleSubTitle();
        if (realmGet$scheduleSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleSubTitleIndex, rowIndex, realmGet$scheduleSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleSubTitleIndex, rowIndex, false);
        }
        String realmGet$created_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the lookups done once. Objects already in the cache are
     * skipped, and managed objects from the same file are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceScheduledInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceScheduledInfoStructColumnInfo columnInfo = (ApplianceScheduledInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceScheduledInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceScheduledInfoStruct object = null;
        while (objects.hasNext()) {
            object = (ApplianceScheduledInfoStruct) objects.next();
            // Skips instances already handled in this call, or in an earlier call that shares the
            // cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID());
                }
                // When two distinct objects in one batch share a key, both target one row, and the
                // later object's values are the ones that remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceScheduledInfoStructRealmProxyInterface) object).realmGet$realmScheduleID(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$realmUserID(), false);
                String realmGet$sortTime = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$sortTime();
                if (realmGet$sortTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortTimeIndex, rowIndex, realmGet$sortTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceScheduleIDIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$deviceScheduleID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteALLIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isDeleteALL(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalEventsIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$totalEvents(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleTypeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleEnableIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleEnable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleByDayOrDateIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleByDayOrDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleStatusIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleModeIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleWeekIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleWeek(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isConflictIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$isConflict(), false);
                String realmGet$scheduleName = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleName();
                if (realmGet$scheduleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleNameIndex, rowIndex, realmGet$scheduleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleNameIndex, rowIndex, false);
                }
                String realmGet$scheduleDetail = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleDetail();
                if (realmGet$scheduleDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleDetailIndex, rowIndex, realmGet$scheduleDetail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleDetailIndex, rowIndex, false);
                }
                String realmGet$scheduleSubTitle = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$scheduleSubTitle();
                if (realmGet$scheduleSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleSubTitleIndex, rowIndex, realmGet$scheduleSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleSubTitleIndex, rowIndex, false);
                }
                String realmGet$created_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                String realmGet$updated_at = ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceScheduledInfoStructRealmProxyInterface)object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of realmObject, stopping beyond maxDepth. The cache maps each source
     * to its copy and to the shallowest depth at which it was produced, so shared objects are
     * copied only once.
     */
    public static ApplianceScheduledInfoStruct createDetachedCopy(ApplianceScheduledInfoStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies while a call at depth 1 returns null.
        // A null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceScheduledInfoStruct unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or shallower, so the earlier copy is
                // returned as it is.
                return (ApplianceScheduledInfoStruct)cachedObject.object;
            } else {
                // The object was seen only at a deeper level. The same copy is reused, refilled
                // below, and its recorded depth lowered, for example from 2 to 1.
                unmanagedObject = (ApplianceScheduledInfoStruct)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are filled.
            unmanagedObject = new ApplianceScheduledInfoStruct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ApplianceScheduledInfoStructRealmProxyInterface unmanagedCopy = (ApplianceScheduledInfoStructRealmProxyInterface) unmanagedObject;
        ApplianceScheduledInfoStructRealmProxyInterface realmSource = (ApplianceScheduledInfoStructRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is set here too, because the target is a fresh plain
        // model rather than a managed proxy whose key setter would throw.
        unmanagedCopy.realmSet$realmScheduleID(realmSource.realmGet$realmScheduleID());
        unmanagedCopy.realmSet$serverScheduleID(realmSource.realmGet$serverScheduleID());
        unmanagedCopy.realmSet$realmGroupID(realmSource.realmGet$realmGroupID());
        unmanagedCopy.realmSet$serverGroupID(realmSource.realmGet$serverGroupID());
        unmanagedCopy.realmSet$realmUserID(realmSource.realmGet$realmUserID());
        unmanagedCopy.realmSet$sortTime(realmSource.realmGet$sortTime());
        unmanagedCopy.realmSet$deviceScheduleID(realmSource.realmGet$deviceScheduleID());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isDeleteALL(realmSource.realmGet$isDeleteALL());
        unmanagedCopy.realmSet$isUpdated(realmSource.realmGet$isUpdated());
        unmanagedCopy.realmSet$totalEvents(realmSource.realmGet$totalEvents());
        unmanagedCopy.realmSet$scheduleType(realmSource.realmGet$scheduleType());
        unmanagedCopy.realmSet$scheduleEnable(realmSource.realmGet$scheduleEnable());
        unmanagedCopy.realmSet$scheduleByDayOrDate(realmSource.realmGet$scheduleByDayOrDate());
        unmanagedCopy.realmSet$scheduleStatus(realmSource.realmGet$scheduleStatus());
        unmanagedCopy.realmSet$scheduleMode(realmSource.realmGet$scheduleMode());
        unmanagedCopy.realmSet$scheduleWeek(realmSource.realmGet$scheduleWeek());
        unmanagedCopy.realmSet$isConflict(realmSource.realmGet$isConflict());
        unmanagedCopy.realmSet$scheduleName(realmSource.realmGet$scheduleName());
        unmanagedCopy.realmSet$scheduleDetail(realmSource.realmGet$scheduleDetail());
        unmanagedCopy.realmSet$scheduleSubTitle(realmSource.realmGet$scheduleSubTitle());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$timeStamp(realmSource.realmGet$timeStamp());

        return unmanagedObject;
    }

    /**
     * Writes the 23 non-key fields of newObject onto the managed realmObject and returns it. The
     * key is left alone, because copyOrUpdate found this row by that same key and the proxy's key
     * setter throws.
     */
    static ApplianceScheduledInfoStruct update(Realm realm, ApplianceScheduledInfoStruct realmObject, ApplianceScheduledInfoStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ApplianceScheduledInfoStructRealmProxyInterface realmObjectTarget = (ApplianceScheduledInfoStructRealmProxyInterface) realmObject;
        ApplianceScheduledInfoStructRealmProxyInterface realmObjectSource = (ApplianceScheduledInfoStructRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$serverScheduleID(realmObjectSource.realmGet$serverScheduleID());
        realmObjectTarget.realmSet$realmGroupID(realmObjectSource.realmGet$realmGroupID());
        realmObjectTarget.realmSet$serverGroupID(realmObjectSource.realmGet$serverGroupID());
        realmObjectTarget.realmSet$realmUserID(realmObjectSource.realmGet$realmUserID());
        realmObjectTarget.realmSet$sortTime(realmObjectSource.realmGet$sortTime());
        realmObjectTarget.realmSet$deviceScheduleID(realmObjectSource.realmGet$deviceScheduleID());
        realmObjectTarget.realmSet$isDeleted(realmObjectSource.realmGet$isDeleted());
        realmObjectTarget.realmSet$isDeleteALL(realmObjectSource.realmGet$isDeleteALL());
        realmObjectTarget.realmSet$isUpdated(realmObjectSource.realmGet$isUpdated());
        realmObjectTarget.realmSet$totalEvents(realmObjectSource.realmGet$totalEvents());
        realmObjectTarget.realmSet$scheduleType(realmObjectSource.realmGet$scheduleType());
        realmObjectTarget.realmSet$scheduleEnable(realmObjectSource.realmGet$scheduleEnable());
        realmObjectTarget.realmSet$scheduleByDayOrDate(realmObjectSource.realmGet$scheduleByDayOrDate());
        realmObjectTarget.realmSet$scheduleStatus(realmObjectSource.realmGet$scheduleStatus());
        realmObjectTarget.realmSet$scheduleMode(realmObjectSource.realmGet$scheduleMode());
        realmObjectTarget.realmSet$scheduleWeek(realmObjectSource.realmGet$scheduleWeek());
        realmObjectTarget.realmSet$isConflict(realmObjectSource.realmGet$isConflict());
        realmObjectTarget.realmSet$scheduleName(realmObjectSource.realmGet$scheduleName());
        realmObjectTarget.realmSet$scheduleDetail(realmObjectSource.realmGet$scheduleDetail());
        realmObjectTarget.realmSet$scheduleSubTitle(realmObjectSource.realmGet$scheduleSubTitle());
        realmObjectTarget.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectTarget.realmSet$timeStamp(realmObjectSource.realmGet$timeStamp());
        return realmObject;
    }

    /**
     * Prints each field as {name:value} in schema order, inside ApplianceScheduledInfoStruct = [
     * ... ].
     */
    @Override
    public String toString() {
        // Checked first because every getter below validates the Realm and would throw for an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example start: ApplianceScheduledInfoStruct = [{realmScheduleID:5},{serverScheduleID:0},
        // and so on.
        StringBuilder stringBuilder = new StringBuilder("ApplianceScheduledInfoStruct = [");
        stringBuilder.append("{realmScheduleID:");
        stringBuilder.append(realmGet$realmScheduleID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverScheduleID:");
        stringBuilder.append(realmGet$serverScheduleID());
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
        stringBuilder.append("{sortTime:");
        // A null string is printed as the text null.
        stringBuilder.append(realmGet$sortTime() != null ? realmGet$sortTime() : "null");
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
        stringBuilder.append("{isDeleteALL:");
        stringBuilder.append(realmGet$isDeleteALL());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(realmGet$isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalEvents:");
        stringBuilder.append(realmGet$totalEvents());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleType:");
        stringBuilder.append(realmGet$scheduleType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleEnable:");
        stringBuilder.append(realmGet$scheduleEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleByDayOrDate:");
        stringBuilder.append(realmGet$scheduleByDayOrDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleStatus:");
        stringBuilder.append(realmGet$scheduleStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleMode:");
        stringBuilder.append(realmGet$scheduleMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleWeek:");
        stringBuilder.append(realmGet$scheduleWeek());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isConflict:");
        stringBuilder.append(realmGet$isConflict());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleName:");
        stringBuilder.append(realmGet$scheduleName() != null ? realmGet$scheduleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleDetail:");
        stringBuilder.append(realmGet$scheduleDetail() != null ? realmGet$scheduleDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleSubTitle:");
        stringBuilder.append(realmGet$scheduleSubTitle() != null ? realmGet$scheduleSubTitle() : "null");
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
        // The last field has no comma before the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and the library access to the Realm and Row behind any proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares: Realm path, table name and row index,
     * not field contents. This keeps equal proxies hashing alike even after their fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17 and 31 combination, with a null path or table name contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For index 3 the high half is 0, giving 3; for
        // 4294967296 the halves are 1 and 0, giving 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even if they are distinct Java instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain model instance never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceScheduledInfoStructRealmProxy aApplianceScheduledInfoStruct = (ApplianceScheduledInfoStructRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApplianceScheduledInfoStruct.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison, in which two nulls count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceScheduledInfoStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, because rows in the same table differ only by index.
        if (proxyState.getRow$realm().getIndex() != aApplianceScheduledInfoStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
