/*
 * Stand-in for part of the Realm database library (io.realm, 3.x API; not served here in a form
 * that loads on the JVM): declared only so that the generated proxies in src/main/java/io/realm
 * compile, written from those callers. The in-memory store (io.realm.Realm) does not use it.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * What a generated proxy knows about itself: its Realm, its row and whether it is still being
 * built.
 */
public final class ProxyState<E extends RealmModel> {

    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ProxyState(Class<? extends RealmModel> clazz, E model) {
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }
}
