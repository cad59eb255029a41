/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * A table of a Realm file, as the generated proxies reach it. Its static writers need the native
 * core, which is not here: they throw.
 */
public abstract class Table {

    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;
    public static final long NO_MATCH = -1;

    private static final String NO_CORE = "No native Realm core in the in-memory store";

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        throw new UnsupportedOperationException(NO_CORE);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_CORE);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_CORE);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_CORE);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_CORE);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException(NO_CORE);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }

    public abstract String getName();

    public abstract long getNativeTablePointer();

    public abstract long getColumnCount();

    public abstract String getColumnName(long columnIndex);

    public abstract long getColumnIndex(String columnName);

    public abstract RealmFieldType getColumnType(long columnIndex);

    public abstract boolean isColumnNullable(long columnIndex);

    public abstract long addColumn(RealmFieldType type, String name, boolean isNullable);

    public abstract void addSearchIndex(long columnIndex);

    public abstract boolean hasSearchIndex(long columnIndex);

    public abstract long getPrimaryKey();

    public abstract void setPrimaryKey(String columnName);

    public abstract long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation);

    public abstract Row getUncheckedRow(long index);

    public abstract long findFirstLong(long columnIndex, long value);

    public abstract long findFirstNull(long columnIndex);

    public abstract void setLong(long columnIndex, long rowIndex, long value, boolean isDefault);

    public abstract void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault);

    public abstract void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault);

    public abstract void setString(long columnIndex, long rowIndex, String value, boolean isDefault);

    public abstract void setNull(long columnIndex, long rowIndex, boolean isDefault);
}
