package io.realm;

import com.telneza.smartac.model.AcDatabaseStruct;

/**
 * The accessor pairs of a model name and its list of bar-code database entries, implemented by
 * the model itself.
 */
public interface AcMultipleModelDatabaseStructRealmProxyInterface {
    public String realmGet$modelName();
    public void realmSet$modelName(String value);
    public RealmList<AcDatabaseStruct> realmGet$acDatabaseStructList();
    public void realmSet$acDatabaseStructList(RealmList<AcDatabaseStruct> value);
}
