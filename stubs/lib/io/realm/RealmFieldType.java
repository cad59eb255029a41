/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm;

/**
 * Column types of the fields the generated proxies have.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE
}
