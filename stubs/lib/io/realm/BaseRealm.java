/*
 * Stand-in for the Realm database library (io.realm, 3.x API; its native core does not load on the
 * JVM, and no registry here serves that API): only the members this app and its generated proxies
 * call, written from those callers.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/**
 * What every Realm instance has: whether it is closed, and the members the generated proxies
 * reach.
 */
public abstract class BaseRealm {

    /**
     * Declared for the generated proxies only; the store never sets it.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>();

    /**
     * The thread that opened this instance.
     */
    final long threadId = Thread.currentThread().getId();
    /**
     * Declared for the generated proxies only: the store has no schema, so this stays null.
     */
    RealmSchema schema;
    boolean closed;

    public boolean isClosed() {
        return closed;
    }

    /**
     * The store lives in memory: this is only its name.
     */
    public String getPath() {
        return "default.realm";
    }

    /**
     * Throws once this instance is closed.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /**
     * Declared for the generated proxies only: what a proxy reads while it is being built.
     */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
