/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The classes of a Realm file, as the generated proxies describe them.
 */
public interface RealmSchema {

    boolean contains(String className);

    RealmObjectSchema create(String className);

    RealmObjectSchema get(String className);

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
