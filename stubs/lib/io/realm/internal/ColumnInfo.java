/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm.internal;

import java.util.Map;

/**
 * Column indexes of one model class's table, keyed by field name.
 */
public abstract class ColumnInfo implements Cloneable {

    private Map<String, Long> indicesMap;

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        return table.getColumnIndex(columnName);
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    public ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
