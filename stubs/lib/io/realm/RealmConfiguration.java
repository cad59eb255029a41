/*
 * Stand-in for the Realm database library (io.realm, 3.x API; its native core does not load on the
 * JVM, and no registry here serves that API): only the members this app and its generated proxies
 * call, written from those callers.
 */
package io.realm;

/**
 * Settings of the store. The store lives in memory, so none is kept.
 */
public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
