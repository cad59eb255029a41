/*
 * Groups several AcDatabaseStruct records under one model name as a Realm row. Both fields are
 * public, and they are also reachable through realmGet$/realmSet$ methods that a Realm-managed
 * proxy can override.
 */
package com.telneza.smartac.model;

import io.realm.AcMultipleModelDatabaseStructRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class AcMultipleModelDatabaseStruct extends RealmObject implements Serializable,
        AcMultipleModelDatabaseStructRealmProxyInterface {
    public String modelName;
    public RealmList<AcDatabaseStruct> acDatabaseStructList;

    public AcMultipleModelDatabaseStruct() {
        realmSet$modelName("");
        // Starting with an empty RealmList instead of null lets callers add records to a new
        // instance straight away, without a null check.
        realmSet$acDatabaseStructList(new RealmList<>());
    }

    @Override
    public RealmList<AcDatabaseStruct> realmGet$acDatabaseStructList() {
        return acDatabaseStructList;
    }

    @Override
    public String realmGet$modelName() {
        return modelName;
    }

    @Override
    public void realmSet$acDatabaseStructList(RealmList<AcDatabaseStruct> acDatabaseStructList) {
        this.acDatabaseStructList = acDatabaseStructList;
    }

    @Override
    public void realmSet$modelName(String modelName) {
        this.modelName = modelName;
    }
}
