/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm.internal;

/**
 * One row of a table, as the generated proxies read and write it.
 */
public interface Row {

    Table getTable();

    long getIndex();

    boolean isNull(long columnIndex);

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    double getDouble(long columnIndex);

    String getString(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setDouble(long columnIndex, double value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);
}
