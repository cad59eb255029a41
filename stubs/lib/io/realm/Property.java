/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm;

/**
 * One field of a class in a Realm file, as the generated proxies describe it.
 */
public class Property {

    public static final boolean PRIMARY_KEY = true;
    public static final boolean INDEXED = true;
    public static final boolean REQUIRED = true;

    public Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
    }
}
