/*
 * Stand-in for the Realm database library (io.realm, 3.x API; its native core does not load on the
 * JVM, and no registry here serves that API): only the members this app and its generated proxies
 * call, written from those callers.
 */
package io.realm;

/**
 * Sort order of findAllSorted.
 */
public enum Sort {
    ASCENDING
}
