/*
 * Maps the ApplianceShareToInfoStruct model onto a Realm table of sixteen columns keyed by
 * shareToRealmID. A nested column-info class resolves each field's column index once per table.
 * Each proxy instance takes its realm, row and column info from the thread's object context, so
 * callers must fill that context before constructing a proxy and clear it afterwards. The getters
 * and setters read and write the bound row directly; setters take a separate path while the proxy
 * is still being constructed. Static helpers register the schema, create or check the table, bring
 * data in from JSON, unmanaged objects and iterators, and copy managed data back out to detached
 * objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telneza.smartac.model.ApplianceShareToInfoStruct;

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
 * Subclass of the model used for managed objects: every realmGet$ and realmSet$ accessor is
 * overridden to read or write a table row instead of the model's own fields, and the static
 * methods hold schema setup, table validation and the copy, insert and JSON paths for this model
 * type.
 */
@SuppressWarnings("all")
public class ApplianceShareToInfoStructRealmProxy extends ApplianceShareToInfoStruct
    implements RealmObjectProxy, ApplianceShareToInfoStructRealmProxyInterface {

    /**
     * Holds the column index of every persisted field for one table. validateTable builds it, and
     * every accessor and native setter in this file reads it, so each index must match the live
     * table or reads and writes land in the wrong column.
     */
    static final class ApplianceShareToInfoStructColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions, one per persisted field, listed in the same order as FIELD_NAMES; they
         * hold Java's default 0 until the constructor or copyColumnInfoFrom assigns them.
         */
        public long shareToRealmIDIndex;
        public long shareToServerIDIndex;
        public long realmGroupIDIndex;
        public long serverGroupIDIndex;
        public long realmUserIDIndex;
        public long isDeletedIndex;
        public long isUpdatedIndex;
        public long toStatusIndex;
        public long shareToNameIndex;
        public long shareToEmailIndex;
        public long profileToImageIndex;
        public long shareToPermissionIndex;
        public long shareToLatitudeIndex;
        public long shareToLongitudeIndex;
        public long toRadiusIndex;
        public long timeStampIndex;

        /**
         * Passes path and table to getValidColumnIndex for each of the sixteen field names under
         * the model name ApplianceShareToInfoStruct. Each resolved index is also put into a
         * name-keyed map handed to setIndicesMap, so a lookup by field name and a read of the
         * matching field give the same column.
         */
        ApplianceShareToInfoStructColumnInfo(String path, Table table) {
            // Initial capacity matches the sixteen entries the map will hold.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);

            // Each index is stored twice, in its own field and in the map under the same name; a
            // new column needs both lines, or name lookups and field reads will disagree.
            this.shareToRealmIDIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToRealmID");
            indicesMap.put("shareToRealmID", this.shareToRealmIDIndex);

            this.shareToServerIDIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToServerID");
            indicesMap.put("shareToServerID", this.shareToServerIDIndex);

            this.realmGroupIDIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "realmGroupID");
            indicesMap.put("realmGroupID", this.realmGroupIDIndex);

            this.serverGroupIDIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "serverGroupID");
            indicesMap.put("serverGroupID", this.serverGroupIDIndex);

            this.realmUserIDIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "realmUserID");
            indicesMap.put("realmUserID", this.realmUserIDIndex);

            this.isDeletedIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "isDeleted");
            indicesMap.put("isDeleted", this.isDeletedIndex);

            this.isUpdatedIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "isUpdated");
            indicesMap.put("isUpdated", this.isUpdatedIndex);

            this.toStatusIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "toStatus");
            indicesMap.put("toStatus", this.toStatusIndex);

            this.shareToNameIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToName");
            indicesMap.put("shareToName", this.shareToNameIndex);

            this.shareToEmailIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToEmail");
            indicesMap.put("shareToEmail", this.shareToEmailIndex);

            this.profileToImageIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "profileToImage");
            indicesMap.put("profileToImage", this.profileToImageIndex);

            this.shareToPermissionIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToPermission");
            indicesMap.put("shareToPermission", this.shareToPermissionIndex);

            this.shareToLatitudeIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToLatitude");
            indicesMap.put("shareToLatitude", this.shareToLatitudeIndex);

            this.shareToLongitudeIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "shareToLongitude");
            indicesMap.put("shareToLongitude", this.shareToLongitudeIndex);

            this.toRadiusIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "toRadius");
            indicesMap.put("toRadius", this.toRadiusIndex);

            this.timeStampIndex = getValidColumnIndex(path, table, "ApplianceShareToInfoStruct", "timeStamp");
            indicesMap.put("timeStamp", this.timeStampIndex);

            // The map is published only after all sixteen indices have been resolved, so it never
            // holds a partial set.
            setIndicesMap(indicesMap);
        }

        /**
         * Replaces every index with those of another instance of this class. Passing an instance
         * of any other ColumnInfo subclass fails the cast with ClassCastException before any field
         * changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ApplianceShareToInfoStructColumnInfo otherInfo = (ApplianceShareToInfoStructColumnInfo) other;
            this.shareToRealmIDIndex = otherInfo.shareToRealmIDIndex;
            this.shareToServerIDIndex = otherInfo.shareToServerIDIndex;
            this.realmGroupIDIndex = otherInfo.realmGroupIDIndex;
            this.serverGroupIDIndex = otherInfo.serverGroupIDIndex;
            this.realmUserIDIndex = otherInfo.realmUserIDIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.isUpdatedIndex = otherInfo.isUpdatedIndex;
            this.toStatusIndex = otherInfo.toStatusIndex;
            this.shareToNameIndex = otherInfo.shareToNameIndex;
            this.shareToEmailIndex = otherInfo.shareToEmailIndex;
            this.profileToImageIndex = otherInfo.profileToImageIndex;
            this.shareToPermissionIndex = otherInfo.shareToPermissionIndex;
            this.shareToLatitudeIndex = otherInfo.shareToLatitudeIndex;
            this.shareToLongitudeIndex = otherInfo.shareToLongitudeIndex;
            this.toRadiusIndex = otherInfo.toRadiusIndex;
            this.timeStampIndex = otherInfo.timeStampIndex;

            // The name map is taken from the other instance too, so the fields and the map stay
            // consistent after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the type returned by ColumnInfo.clone so callers get this class without a cast
         * of their own.
         */
        @Override
        public final ApplianceShareToInfoStructColumnInfo clone() {
            return (ApplianceShareToInfoStructColumnInfo) super.clone();
        }

    }
    /**
     * Column indices used by this proxy's accessors; set in injectObjectContext from the thread's
     * object context and not reassigned anywhere else in this file.
     */
    private ApplianceShareToInfoStructColumnInfo columnInfo;
    /**
     * Links this proxy to its realm, its row and its construction flags. It stays null until
     * injectObjectContext runs. If the model's own constructor calls an accessor, Java runs that
     * override before this class's constructor body, while this field is still null. The null
     * check at the top of every accessor covers that case.
     */
    private ProxyState proxyState;
    /**
     * Persisted field names in column order, the same order used by initTable,
     * createRealmObjectSchema and the column info. It is wrapped unmodifiable, so callers of
     * getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Sixteen entries; a new persisted field needs an entry here as well as in the schema,
        // table, validation, copy and insert methods.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("shareToRealmID");
        fieldNames.add("shareToServerID");
        fieldNames.add("realmGroupID");
        fieldNames.add("serverGroupID");
        fieldNames.add("realmUserID");
        fieldNames.add("isDeleted");
        fieldNames.add("isUpdated");
        fieldNames.add("toStatus");
        fieldNames.add("shareToName");
        fieldNames.add("shareToEmail");
        fieldNames.add("profileToImage");
        fieldNames.add("shareToPermission");
        fieldNames.add("shareToLatitude");
        fieldNames.add("shareToLongitude");
        fieldNames.add("toRadius");
        fieldNames.add("timeStamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds the new proxy to whatever row the thread's object context holds at this moment, then
     * marks construction finished. Later setter calls then write to the row normally instead of
     * taking the isUnderConstruction branch.
     */
    ApplianceShareToInfoStructRealmProxy() {
        // proxyState may already be set if the model's constructor called an accessor, which
        // injects the context early; injecting only when it is null avoids creating a second
        // ProxyState.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Marks construction finished on the proxy state; the setters test isUnderConstruction to
        // choose between the default-value branch and the normal row write.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and excluded field list from the
     * thread-local context into this proxy. The context must already be filled by
     * objectContext.set on this thread. That is why the callers in this file call set right before
     * new and clear it in a finally block.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this model's column info; column info of another
        // model fails here with ClassCastException.
        this.columnInfo = (ApplianceShareToInfoStructColumnInfo) context.getColumnInfo();
        // A fresh ProxyState for each proxy, bound to this instance and the model class.
        this.proxyState = new ProxyState<ApplianceShareToInfoStruct>(ApplianceShareToInfoStruct.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters read this flag while under construction to decide whether an incoming value
        // is written or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the bound row; nothing is cached in the proxy, so each
     * call sees the row's current value.
     */
    @SuppressWarnings("cast")
    public long realmGet$shareToRealmID() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        // checkIfValid runs before every row access in this class, so an unusable realm is
        // reported before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is INTEGER and is returned as a long with no narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.shareToRealmIDIndex);
    }

    /**
     * The primary key cannot change once the row exists. During construction the value is silently
     * ignored; at any other time the call ends in RealmException after the validity check.
     */
    public void realmSet$shareToRealmID(long value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        // Returning here leaves the key that the row already holds, whatever value the caller
        // passed.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so on an unusable realm the caller sees that failure
        // rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'shareToRealmID' cannot be changed after object was created.
        throw new RealmException("Primary key field 'shareToRealmID' cannot be changed after object was created.");
    }

    /**
     * Stored in a non-nullable INTEGER column and returned as a long without narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$shareToServerID() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shareToServerIDIndex);
    }

    /**
     * Two write paths. While under construction, the value goes through Table.setLong with the
     * row's index and a trailing true, and only if the context accepts default values. Otherwise
     * it goes through Row.setLong after a validity check.
     */
    public void realmSet$shareToServerID(long value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // With accept-default off, a value assigned during construction is dropped and the row
            // is left as it was; copyOrUpdate and createOrUpdateUsingJsonObject set this flag to
            // false when they wrap an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table by row index rather than through Row; this branch is the
            // only place in the setters where the final flag is true.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shareToServerIDIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, the row must belong to a valid realm before it is changed.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shareToServerIDIndex, value);
    }

    /**
     * Reads the group id from its INTEGER column; the column is non-nullable, so there is no null
     * case.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmGroupID() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmGroupIDIndex);
    }

    /**
     * Same two-path write as the other numeric setters: the Table form with a true flag during
     * construction, if defaults are accepted, and the Row form afterwards.
     */
    public void realmSet$realmGroupID(long value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction unless the context accepts default values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realmGroupIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The normal write, reached only after construction has finished and the validity check
        // has passed.
        proxyState.getRow$realm().setLong(columnInfo.realmGroupIDIndex, value);
    }

    /**
     * Reads the server-side group id; the column is INTEGER and non-nullable.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverGroupID() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverGroupIDIndex);
    }

    /**
     * Stores a long into the serverGroupID column by the same construction and normal paths as the
     * other long setters.
     */
    public void realmSet$serverGroupID(long value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // A false accept-default flag turns this call into a no-op while the proxy is being
            // built.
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
     * Reads the user id column as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$realmUserID() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.realmUserIDIndex);
    }

    /**
     * Writes the user id; the long is stored as given, with no range check.
     */
    public void realmSet$realmUserID(long value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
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
     * The column is 64-bit INTEGER but is returned as an int through a narrowing cast. For
     * example, a stored 4294967297 (2^32 + 1) reads back as 1. Values written through the int
     * setter always fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDeleted() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The int cast keeps only the low 32 bits of the stored long.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    /**
     * The int widens to long on write, so a value such as -1 is stored as -1 and reads back
     * unchanged.
     */
    public void realmSet$isDeleted(int value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Ignored during construction unless defaults are accepted, the same as the long
            // fields.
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
     * Also an INTEGER column narrowed to int on read; values written by the int setter round-trip
     * exactly.
     */
    @SuppressWarnings("cast")
    public int realmGet$isUpdated() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isUpdatedIndex);
    }

    /**
     * Widens the int to long for both the Table and the Row write paths.
     */
    public void realmSet$isUpdated(int value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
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
     * Status read from an INTEGER column and narrowed to int; nothing here restricts the value to
     * any particular range.
     */
    @SuppressWarnings("cast")
    public int realmGet$toStatus() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.toStatusIndex);
    }

    /**
     * Writes the status with the same construction-time filter as the other setters.
     */
    public void realmSet$toStatus(int value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.toStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.toStatusIndex, value);
    }

    /**
     * May return null, because the column is created nullable in initTable and validateTable
     * requires it to stay nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$shareToName() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareToNameIndex);
    }

    /**
     * A null value is written with setNull rather than setString; the construction branch and the
     * normal branch split on null in the same way.
     */
    public void realmSet$shareToName(String value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the null goes through the Table form with the true flag,
            // matching setString below.
            if (value == null) {
                row.getTable().setNull(columnInfo.shareToNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shareToNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the column through Row.setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shareToNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shareToNameIndex, value);
        }
    }

    /**
     * Returns the email string or null; the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$shareToEmail() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareToEmailIndex);
    }

    /**
     * Nullable string setter: null becomes setNull and any other value becomes setString, on both
     * paths.
     */
    public void realmSet$shareToEmail(String value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null here is stored as a real null, not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.shareToEmailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shareToEmailIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shareToEmailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shareToEmailIndex, value);
        }
    }

    /**
     * Returns the stored profile image string or null; the content is not interpreted here.
     */
    @SuppressWarnings("cast")
    public String realmGet$profileToImage() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileToImageIndex);
    }

    /**
     * Same null-aware write as the other two string setters.
     */
    public void realmSet$profileToImage(String value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileToImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.profileToImageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is cleared explicitly, so a previously stored value does not survive a null
        // assignment.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileToImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profileToImageIndex, value);
        }
    }

    /**
     * The permission is stored as INTEGER and narrowed to int on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$shareToPermission() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shareToPermissionIndex);
    }

    /**
     * Widened to long for storage; the int range always fits the column.
     */
    public void realmSet$shareToPermission(int value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shareToPermissionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shareToPermissionIndex, value);
    }

    /**
     * Read from a non-nullable DOUBLE column and returned exactly as stored.
     */
    @SuppressWarnings("cast")
    public double realmGet$shareToLatitude() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.shareToLatitudeIndex);
    }

    /**
     * Stores the double as given through Table.setDouble during construction or Row.setDouble
     * afterwards; NaN and infinities are not filtered here.
     */
    public void realmSet$shareToLatitude(double value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.shareToLatitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.shareToLatitudeIndex, value);
    }

    /**
     * Longitude read from its DOUBLE column.
     */
    @SuppressWarnings("cast")
    public double realmGet$shareToLongitude() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.shareToLongitudeIndex);
    }

    /**
     * Same double write paths as latitude, each guarded the same way.
     */
    public void realmSet$shareToLongitude(double value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.shareToLongitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.shareToLongitudeIndex, value);
    }

    /**
     * Radius read from its DOUBLE column; no unit is applied or converted here.
     */
    @SuppressWarnings("cast")
    public double realmGet$toRadius() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.toRadiusIndex);
    }

    /**
     * Stores the radius double through the construction or the normal path.
     */
    public void realmSet$toRadius(double value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.toRadiusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.toRadiusIndex, value);
    }

    /**
     * Reads the timestamp as a full long; no time zone or unit conversion happens here.
     */
    @SuppressWarnings("cast")
    public long realmGet$timeStamp() {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timeStampIndex);
    }

    /**
     * Writes the long timestamp unchanged.
     */
    public void realmSet$timeStamp(long value) {
        if (proxyState == null) {
            // Called from model in a non-managed mode.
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
     * Registers this model in the given schema only once. If the name is absent, it creates the
     * class with sixteen properties in column order and returns it. If the name is present, it
     * returns the existing entry without comparing its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ApplianceShareToInfoStruct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ApplianceShareToInfoStruct");
            // The three boolean flags are all true only on shareToRealmID. The three string
            // properties are the only ones whose last flag is false, in line with their nullable
            // columns in initTable.
            realmObjectSchema.add(new Property("shareToRealmID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("shareToServerID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("serverGroupID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("realmUserID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isUpdated", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("toStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("shareToName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("shareToEmail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("profileToImage", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("shareToPermission", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("shareToLatitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("shareToLongitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("toRadius", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("timeStamp", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ApplianceShareToInfoStruct");
    }

    /**
     * Creates the backing table and its columns only when the table is missing. An existing table
     * is returned as is, and any layout mismatch is left for validateTable to report.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ApplianceShareToInfoStruct")) {
            Table table = sharedRealm.getTable("class_ApplianceShareToInfoStruct");
            // The last argument is nullability: false for every numeric column and true for the
            // three string columns, which is what validateTable checks later.
            table.addColumn(RealmFieldType.INTEGER, "shareToRealmID", false);
            table.addColumn(RealmFieldType.INTEGER, "shareToServerID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "serverGroupID", false);
            table.addColumn(RealmFieldType.INTEGER, "realmUserID", false);
            table.addColumn(RealmFieldType.INTEGER, "isDeleted", false);
            table.addColumn(RealmFieldType.INTEGER, "isUpdated", false);
            table.addColumn(RealmFieldType.INTEGER, "toStatus", false);
            table.addColumn(RealmFieldType.STRING, "shareToName", true);
            table.addColumn(RealmFieldType.STRING, "shareToEmail", true);
            table.addColumn(RealmFieldType.STRING, "profileToImage", true);
            table.addColumn(RealmFieldType.INTEGER, "shareToPermission", false);
            table.addColumn(RealmFieldType.DOUBLE, "shareToLatitude", false);
            table.addColumn(RealmFieldType.DOUBLE, "shareToLongitude", false);
            table.addColumn(RealmFieldType.DOUBLE, "toRadius", false);
            table.addColumn(RealmFieldType.INTEGER, "timeStamp", false);
            // The search index is added before setPrimaryKey on shareToRealmID; validateTable
            // later demands both on this column.
            table.addSearchIndex(table.getColumnIndex("shareToRealmID"));
            table.setPrimaryKey("shareToRealmID");
            return table;
        }
        return sharedRealm.getTable("class_ApplianceShareToInfoStruct");
    }

    /**
     * Checks an existing table against the layout this class expects and returns the resolved
     * column info. It throws RealmMigrationNeededException when the table, a column, a type, a
     * nullability setting, the primary key or its index differs. It throws IllegalStateException
     * when a nullable key column already holds a null.
     */
    public static ApplianceShareToInfoStructColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ApplianceShareToInfoStruct")) {
            // A missing table is reported as needing migration rather than being created here;
            // creation is initTable's job.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ApplianceShareToInfoStruct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ApplianceShareToInfoStruct");
        // Column count rules: 15 columns always throws; 16 passes; 17 throws unless
        // allowExtraColumns is true, in which case it is only logged at debug level and validation
        // continues.
        final long columnCount = table.getColumnCount();
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Name-to-type map of every column actually present, extra columns included, used by the
        // per-field checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Constructed before the per-field checks because the nullability tests need its indices;
        // any failure inside getValidColumnIndex therefore surfaces before the missing-field
        // messages below.
        final ApplianceShareToInfoStructColumnInfo columnInfo = new ApplianceShareToInfoStructColumnInfo(sharedRealm.getPath(), table);

        // Each field gets the same checks in the same order: present, right type, then right
        // nullability. The first failure stops validation, so only one problem is reported per
        // call.
        if (!columnTypes.containsKey("shareToRealmID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToRealmID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareToRealmID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'shareToRealmID' in existing Realm file.");
        }
        // A nullable key column is rejected here only if some row actually holds a null key; a
        // nullable key column without nulls passes this check.
        if (table.isColumnNullable(columnInfo.shareToRealmIDIndex) && table.findFirstNull(columnInfo.shareToRealmIDIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'shareToRealmID'. Either maintain the same type for primary key field 'shareToRealmID', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column with the position of shareToRealmID; a key on
        // any other column, or no key at all, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("shareToRealmID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'shareToRealmID' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("shareToRealmID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'shareToRealmID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("shareToServerID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToServerID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareToServerID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'shareToServerID' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns: a nullable INTEGER column is rejected even
        // if it holds no nulls.
        if (table.isColumnNullable(columnInfo.shareToServerIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareToServerID' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareToServerID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realmGroupID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realmGroupID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmGroupID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'realmGroupID' in existing Realm file.");
        }
        // Same non-nullable rule for realmGroupID as for every other numeric field.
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
        if (columnTypes.get("isDeleted") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isDeleted' in existing Realm file.");
        }
        // isDeleted is validated as INTEGER and non-nullable, even though the getter narrows it to
        // int.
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
        if (!columnTypes.containsKey("toStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'toStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'toStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.toStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'toStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'toStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareToName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareToName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shareToName' in existing Realm file.");
        }
        // The reverse rule applies to strings: the column must be nullable, so a string column
        // created as required fails here.
        if (!table.isColumnNullable(columnInfo.shareToNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareToName' is required. Either set @Required to field 'shareToName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareToEmail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareToEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shareToEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shareToEmailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareToEmail' is required. Either set @Required to field 'shareToEmail' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profileToImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profileToImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profileToImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profileToImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profileToImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profileToImage' is required. Either set @Required to field 'profileToImage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareToPermission")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToPermission' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareToPermission") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'shareToPermission' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareToPermissionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareToPermission' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareToPermission' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareToLatitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToLatitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Latitude, longitude and radius must be DOUBLE columns; a column of any other type fails
        // the type check.
        if (columnTypes.get("shareToLatitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'shareToLatitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareToLatitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareToLatitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareToLatitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareToLongitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareToLongitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareToLongitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'shareToLongitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareToLongitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareToLongitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareToLongitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("toRadius")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'toRadius' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toRadius") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'toRadius' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.toRadiusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'toRadius' does support null values in the existing Realm file. Use corresponding boxed type for field 'toRadius' or migrate using RealmObjectSchema.setNullable().");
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
        // Returned only after all sixteen fields have passed, so a caller never receives column
        // info for a table that failed validation.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The name is the model name with a class_ prefix, the same string used by initTable and
     * validateTable; all three must change together.
     */
    public static String getTableName() {
        return "class_ApplianceShareToInfoStruct";
    }

    /**
     * Fills a managed object from a JSONObject. With update set and a matching key found, it wraps
     * the existing row. Otherwise it creates a new row with the JSON key. Then it applies only the
     * fields present in the JSON, one setter at a time, and returns the proxy.
     */
    @SuppressWarnings("cast")
    public static ApplianceShareToInfoStruct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded on this path; the list is passed to createObjectInternal.
        final List<String> excludeFields = Collections.emptyList();
        ApplianceShareToInfoStructRealmProxy obj = null;
        // Only with update set is an existing row with the same shareToRealmID reused; without it,
        // a new object is always created, and a key that already exists is left to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(ApplianceShareToInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A missing or null key skips the lookup and leaves rowIndex at -1, so the creation
            // branch below runs.
            if (!json.isNull("shareToRealmID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("shareToRealmID"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be filled before the proxy constructor runs, because
                    // injectObjectContext reads it. The false flag makes setters called during
                    // this construction drop their values, so the existing row is not overwritten
                    // by defaults.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceShareToInfoStruct.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ApplianceShareToInfoStructRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key name must be present. An explicit null key is passed to createObjectInternal
            // as null; an absent key throws IllegalArgumentException below.
            if (json.has("shareToRealmID")) {
                if (json.isNull("shareToRealmID")) {
                    obj = (io.realm.ApplianceShareToInfoStructRealmProxy) realm.createObjectInternal(ApplianceShareToInfoStruct.class, null, true, excludeFields);
                } else {
                    // The third argument here is true, which becomes the accept-default flag the
                    // setters read while the new proxy is under construction.
                    obj = (io.realm.ApplianceShareToInfoStructRealmProxy) realm.createObjectInternal(ApplianceShareToInfoStruct.class, json.getLong("shareToRealmID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'shareToRealmID'.");
            }
        }
        // An absent key leaves the column as it is. An explicit null on a numeric field throws,
        // and fields set before that point have already been written to the row.
        if (json.has("shareToServerID")) {
            if (json.isNull("shareToServerID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareToServerID' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToServerID((long) json.getLong("shareToServerID"));
            }
        }
        if (json.has("realmGroupID")) {
            if (json.isNull("realmGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) json.getLong("realmGroupID"));
            }
        }
        if (json.has("serverGroupID")) {
            if (json.isNull("serverGroupID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) json.getLong("serverGroupID"));
            }
        }
        if (json.has("realmUserID")) {
            if (json.isNull("realmUserID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) json.getLong("realmUserID"));
            }
        }
        // The int fields are read with JSONObject.getInt, and a JSONException propagates to the
        // caller if the value cannot be read as an int.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isUpdated")) {
            if (json.isNull("isUpdated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) json.getInt("isUpdated"));
            }
        }
        if (json.has("toStatus")) {
            if (json.isNull("toStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toStatus' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$toStatus((int) json.getInt("toStatus"));
            }
        }
        // The string fields accept an explicit null and store it as null through the setter
        // instead of throwing.
        if (json.has("shareToName")) {
            if (json.isNull("shareToName")) {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToName(null);
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToName((String) json.getString("shareToName"));
            }
        }
        if (json.has("shareToEmail")) {
            if (json.isNull("shareToEmail")) {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToEmail(null);
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToEmail((String) json.getString("shareToEmail"));
            }
        }
        if (json.has("profileToImage")) {
            if (json.isNull("profileToImage")) {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$profileToImage(null);
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$profileToImage((String) json.getString("profileToImage"));
            }
        }
        if (json.has("shareToPermission")) {
            if (json.isNull("shareToPermission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareToPermission' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToPermission((int) json.getInt("shareToPermission"));
            }
        }
        // The coordinates are read with getDouble, so a JSON integer such as 5 is stored as 5.0.
        if (json.has("shareToLatitude")) {
            if (json.isNull("shareToLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareToLatitude' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToLatitude((double) json.getDouble("shareToLatitude"));
            }
        }
        if (json.has("shareToLongitude")) {
            if (json.isNull("shareToLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareToLongitude' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToLongitude((double) json.getDouble("shareToLongitude"));
            }
        }
        if (json.has("toRadius")) {
            if (json.isNull("toRadius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toRadius' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$toRadius((double) json.getDouble("toRadius"));
            }
        }
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // With update set and a found row, this is the existing row's proxy; otherwise it is the
        // newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged model instance, then stores it with
     * copyToRealm. Unknown names are skipped, null on any non-string field throws, and a missing
     * shareToRealmID throws only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceShareToInfoStruct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not this proxy, so the setter calls below run the model's own
        // implementations and touch no row until copyToRealm.
        ApplianceShareToInfoStruct obj = new ApplianceShareToInfoStruct();
        boolean jsonHasPrimaryKey = false;
        // Expects the stream to be positioned at the start of an object; endObject below consumes
        // the matching close.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("shareToRealmID")) {
                // The null is consumed with skipValue before throwing, leaving the reader past
                // that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareToRealmID' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToRealmID((long) reader.nextLong());
                }
                // Set only after the key was read successfully, so a null key never reaches this
                // line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("shareToServerID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareToServerID' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToServerID((long) reader.nextLong());
                }
            } else if (name.equals("realmGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmGroupID' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$realmGroupID((long) reader.nextLong());
                }
            } else if (name.equals("serverGroupID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverGroupID' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$serverGroupID((long) reader.nextLong());
                }
            } else if (name.equals("realmUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realmUserID' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$realmUserID((long) reader.nextLong());
                }
            } else if (name.equals("isDeleted")) {
                // The int fields use nextInt; a value that does not fit an int makes JsonReader
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpdated' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$isUpdated((int) reader.nextInt());
                }
            } else if (name.equals("toStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toStatus' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$toStatus((int) reader.nextInt());
                }
            } else if (name.equals("shareToName")) {
                // For strings, a null token is consumed and stored as null rather than rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToName(null);
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToName((String) reader.nextString());
                }
            } else if (name.equals("shareToEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToEmail(null);
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToEmail((String) reader.nextString());
                }
            } else if (name.equals("profileToImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$profileToImage(null);
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$profileToImage((String) reader.nextString());
                }
            } else if (name.equals("shareToPermission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareToPermission' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToPermission((int) reader.nextInt());
                }
            } else if (name.equals("shareToLatitude")) {
                // The doubles use nextDouble, which also accepts integer tokens.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareToLatitude' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("shareToLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareToLongitude' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$shareToLongitude((double) reader.nextDouble());
                }
            } else if (name.equals("toRadius")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toRadius' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$toRadius((double) reader.nextDouble());
                }
            } else if (name.equals("timeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
                } else {
                    ((ApplianceShareToInfoStructRealmProxyInterface) obj).realmSet$timeStamp((long) reader.nextLong());
                }
            } else {
                // Names the model does not declare are consumed and ignored, so extra keys in the
                // JSON do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens after the full object is read, so a missing key is reported even
        // when every other field was valid.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'shareToRealmID'.");
        }
        // The result is the object copyToRealm produces; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Chooses between reusing, updating and copying. An object managed by this realm file on the
     * same thread is returned unchanged; one from another thread throws. Otherwise the cache is
     * consulted. Then, when update is true, a row with the same shareToRealmID is looked up: if
     * found, that row is wrapped and overwritten by update, and if not, a new row is made by copy.
     */
    public static ApplianceShareToInfoStruct copyOrUpdate(Realm realm, ApplianceShareToInfoStruct object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy that has no realm attached falls through to the cache and copy paths like an
            // unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file on
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already stored here; it is
                // returned without copying any field.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies already made during this call tree, so
        // a source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceShareToInfoStruct) cachedRealmObject;
        }

        ApplianceShareToInfoStruct realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ApplianceShareToInfoStruct.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key is read through the interface, so for an unmanaged object it comes from the
            // model's own field.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID());
            // No row with that key: fall back to creating one, even though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The false flag keeps construction from overwriting the found row, and the
                    // proxy is cached before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ApplianceShareToInfoStruct.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ApplianceShareToInfoStructRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when a row with the key was found and wrapped, so update always
        // receives a bound proxy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's shareToRealmID and copies the other fifteen fields
     * through the proxy setters. The result is cached under the source object before any field is
     * set.
     */
    public static ApplianceShareToInfoStruct copy(Realm realm, ApplianceShareToInfoStruct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceShareToInfoStruct) cachedRealmObject;
        }

        // The key is supplied at creation because its setter refuses changes once construction has
        // finished.
        ApplianceShareToInfoStruct realmObject = realm.createObjectInternal(ApplianceShareToInfoStruct.class, ((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToRealmID(), false, Collections.<String>emptyList());
        // Caching before the field copies means a later visit to the same source during this call
        // returns this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToServerID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToServerID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$realmGroupID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$realmGroupID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$serverGroupID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$serverGroupID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$toStatus(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$toStatus());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToName(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToName());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToEmail(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToEmail());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$profileToImage(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$profileToImage());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToPermission(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToPermission());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToLatitude(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToLatitude());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToLongitude(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToLongitude());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$toRadius(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$toRadius());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
        // Returns the managed proxy, not the source object.
        return realmObject;
    }

    /**
     * Writes the object into a new row with direct native setters and returns the row index; no
     * proxy object is created. A key that already exists throws through
     * throwDuplicatePrimaryKeyException instead of being updated.
     */
    public static long insert(Realm realm, ApplianceShareToInfoStruct object, Map<RealmModel,Long> cache) {
        // Already stored in this realm file: its own row index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceShareToInfoStruct.class);
        // The native table pointer and column info are fetched once and reused for every write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceShareToInfoStructColumnInfo columnInfo = (ApplianceShareToInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceShareToInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The boxed key is what throwDuplicatePrimaryKeyException receives if the key is taken.
        Object primaryKeyValue = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt yields -1 when no row holds the key, the sentinel tested next.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID());
        }
        if (rowIndex == -1L) {
            // addEmptyRowWithPrimaryKey creates the row with its key already set, so the key
            // column is not written again below.
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source object to row index for the caller before the field writes.
        cache.put(object, rowIndex);
        // Every native setter here passes false as the last argument, the same flag the
        // construction-time setters pass as true.
        Table.nativeSetLong(tableNativePtr, columnInfo.shareToServerIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToServerID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toStatusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toStatus(), false);
        String realmGet$shareToName = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToName();
        // On a fresh row a null string is not written at all; only non-null strings are set.
        if (realmGet$shareToName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareToNameIndex, rowIndex, realmGet$shareToName, false);
        }
        String realmGet$shareToEmail = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToEmail();
        if (realmGet$shareToEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareToEmailIndex, rowIndex, realmGet$shareToEmail, false);
        }
        String realmGet$profileToImage = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$profileToImage();
        if (realmGet$profileToImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileToImageIndex, rowIndex, realmGet$profileToImage, false);
        }
        // The remaining numeric fields are written unconditionally, since none of them can be
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.shareToPermissionIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToPermission(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLatitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLongitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLongitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.toRadiusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        // The index of the newly added row.
        return rowIndex;
    }

    /**
     * Runs the single insert's steps over an iterator, with the table, pointer, column info and
     * key column resolved once. Objects already in the cache are skipped, so a repeated source
     * object is stored only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceShareToInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceShareToInfoStructColumnInfo columnInfo = (ApplianceShareToInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceShareToInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceShareToInfoStruct object = null;
        while (objects.hasNext()) {
            // Every element is cast to this model; an element of another model type throws
            // ClassCastException.
            object = (ApplianceShareToInfoStruct) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already in this realm file only record their existing row index and are
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID(), false);
                } else {
                    // A duplicate key aborts the loop by exception; objects before it have already
                    // been written to their rows.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.shareToServerIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToServerID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toStatusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toStatus(), false);
                String realmGet$shareToName = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToName();
                if (realmGet$shareToName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareToNameIndex, rowIndex, realmGet$shareToName, false);
                }
                String realmGet$shareToEmail = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToEmail();
                if (realmGet$shareToEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareToEmailIndex, rowIndex, realmGet$shareToEmail, false);
                }
                String realmGet$profileToImage = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$profileToImage();
                if (realmGet$profileToImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileToImageIndex, rowIndex, realmGet$profileToImage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.shareToPermissionIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToPermission(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLatitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLongitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLongitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.toRadiusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toRadius(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate-key exception. Returns the index of the row written.
     */
    public static long insertOrUpdate(Realm realm, ApplianceShareToInfoStruct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApplianceShareToInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceShareToInfoStructColumnInfo columnInfo = (ApplianceShareToInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceShareToInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID());
        }
        // Only a missing key adds a row; a found row index is used as it is.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.shareToServerIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToServerID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toStatusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toStatus(), false);
        String realmGet$shareToName = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToName();
        // The null branch matters here: a reused row may still hold an older string, and skipping
        // nulls as insert does would leave that stale text in place.
        if (realmGet$shareToName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareToNameIndex, rowIndex, realmGet$shareToName, false);
        } else {
            // Clears the column explicitly when the source value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.shareToNameIndex, rowIndex, false);
        }
        String realmGet$shareToEmail = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToEmail();
        if (realmGet$shareToEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareToEmailIndex, rowIndex, realmGet$shareToEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shareToEmailIndex, rowIndex, false);
        }
        String realmGet$profileToImage = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$profileToImage();
        if (realmGet$profileToImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileToImageIndex, rowIndex, realmGet$profileToImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileToImageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.shareToPermissionIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToPermission(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLatitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLongitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLongitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.toRadiusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
        // Either the existing row's index or the new one's.
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate with table lookups shared across objects. Each object either
     * reuses its key's row or adds one, and the cache both skips repeats and reports row indices
     * to the caller.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApplianceShareToInfoStruct.class);
        long tableNativePtr = table.getNativeTablePointer();
        ApplianceShareToInfoStructColumnInfo columnInfo = (ApplianceShareToInfoStructColumnInfo) realm.schema.getColumnInfo(ApplianceShareToInfoStruct.class);
        long pkColumnIndex = table.getPrimaryKey();
        ApplianceShareToInfoStruct object = null;
        while (objects.hasNext()) {
            // Each element must be this model type, or the cast throws.
            object = (ApplianceShareToInfoStruct) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID());
                }
                // A found key overwrites that row; there is no duplicate check on this path.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToRealmID(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.shareToServerIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToServerID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.serverGroupIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$serverGroupID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realmUserIDIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$realmUserID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpdatedIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$isUpdated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.toStatusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toStatus(), false);
                String realmGet$shareToName = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToName();
                if (realmGet$shareToName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareToNameIndex, rowIndex, realmGet$shareToName, false);
                } else {
                    // Nulls overwrite any string left from an earlier save of the same key.
                    Table.nativeSetNull(tableNativePtr, columnInfo.shareToNameIndex, rowIndex, false);
                }
                String realmGet$shareToEmail = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToEmail();
                if (realmGet$shareToEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareToEmailIndex, rowIndex, realmGet$shareToEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shareToEmailIndex, rowIndex, false);
                }
                String realmGet$profileToImage = ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$profileToImage();
                if (realmGet$profileToImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileToImageIndex, rowIndex, realmGet$profileToImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileToImageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.shareToPermissionIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToPermission(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLatitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.shareToLongitudeIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$shareToLongitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.toRadiusIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$toRadius(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((ApplianceShareToInfoStructRealmProxyInterface) object).realmGet$timeStamp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object field by field through the setters. The model
     * has no links to other objects, so depth only decides whether null is returned and how a
     * cached copy is reused.
     */
    public static ApplianceShareToInfoStruct createDetachedCopy(ApplianceShareToInfoStruct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, null is returned; for example, maxDepth 2
        // with currentDepth 3 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceShareToInfoStruct unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at depth 1 is reused as is for any later visit at depth 1 or deeper,
                // without refilling its fields.
                return (ApplianceShareToInfoStruct)cachedObject.object;
            }
            // The object was first met at a deeper level: the same instance is refilled and its
            // recorded depth lowered, for example minDepth 3 becomes 1 when it is met again at
            // depth 1.
            unmanagedObject = (ApplianceShareToInfoStruct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ApplianceShareToInfoStruct();
            // Cached under the managed source before the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToRealmID(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToRealmID());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToServerID(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToServerID());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmGroupID(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$realmGroupID());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$serverGroupID(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$serverGroupID());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$realmUserID(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$realmUserID());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$isDeleted(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$isDeleted());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$isUpdated(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$isUpdated());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$toStatus(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$toStatus());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToName(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToName());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToEmail(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToEmail());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$profileToImage(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$profileToImage());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToPermission(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToPermission());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToLatitude(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToLatitude());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$shareToLongitude(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$shareToLongitude());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$toRadius(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$toRadius());
        ((ApplianceShareToInfoStructRealmProxyInterface) unmanagedObject).realmSet$timeStamp(((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmGet$timeStamp());
        // The copy is a new model instance unless it came from the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the fifteen non-key fields of an existing managed object with the source's values
     * and returns that same managed object. shareToRealmID is left out because copyOrUpdate found
     * this row by that key, and its setter would throw.
     */
    static ApplianceShareToInfoStruct update(Realm realm, ApplianceShareToInfoStruct realmObject, ApplianceShareToInfoStruct newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToServerID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToServerID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$realmGroupID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$realmGroupID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$serverGroupID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$serverGroupID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$realmUserID(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$realmUserID());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$isDeleted(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$isUpdated(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$isUpdated());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$toStatus(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$toStatus());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToName(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToName());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToEmail(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToEmail());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$profileToImage(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$profileToImage());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToPermission(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToPermission());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToLatitude(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToLatitude());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$shareToLongitude(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$shareToLongitude());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$toRadius(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$toRadius());
        ((ApplianceShareToInfoStructRealmProxyInterface) realmObject).realmSet$timeStamp(((ApplianceShareToInfoStructRealmProxyInterface) newObject).realmGet$timeStamp());
        // The managed object passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Builds a one-line dump of all sixteen fields as {name:value} entries, comma separated,
     * inside "ApplianceShareToInfoStruct = [" and "]". An invalid object prints "Invalid object"
     * instead of failing in the getters.
     */
    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would throw on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplianceShareToInfoStruct = [");
        stringBuilder.append("{shareToRealmID:");
        stringBuilder.append(realmGet$shareToRealmID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareToServerID:");
        stringBuilder.append(realmGet$shareToServerID());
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
        stringBuilder.append("{toStatus:");
        stringBuilder.append(realmGet$toStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareToName:");
        // Null strings print as the text null.
        stringBuilder.append(realmGet$shareToName() != null ? realmGet$shareToName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareToEmail:");
        stringBuilder.append(realmGet$shareToEmail() != null ? realmGet$shareToEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileToImage:");
        stringBuilder.append(realmGet$profileToImage() != null ? realmGet$profileToImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareToPermission:");
        stringBuilder.append(realmGet$shareToPermission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareToLatitude:");
        stringBuilder.append(realmGet$shareToLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareToLongitude:");
        stringBuilder.append(realmGet$shareToLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toRadius:");
        stringBuilder.append(realmGet$toRadius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state; copyOrUpdate, insert and insertOrUpdate read it on other
     * instances to find their realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm file path, the table name and the row index, not from field values, so
     * it agrees with equals. For example, the last step folds the long index into an int: index 5
     * adds 5, while index 4294967297 (2^32 + 1) folds to (2^32 + 1) ^ 1 = 2^32, which casts to 0.
     */
    @Override
    public int hashCode() {
        // Needs a bound proxy: proxyState, its realm and its row are used without null checks.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, so the order of the three
        // parts affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * realm file. Field values are never compared, so two proxies made separately for one row are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an unmanaged model instance is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ApplianceShareToInfoStructRealmProxy aApplianceShareToInfoStruct = (ApplianceShareToInfoStructRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApplianceShareToInfoStruct.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceShareToInfoStruct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aApplianceShareToInfoStruct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
