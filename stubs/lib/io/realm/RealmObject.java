/*
 * Stand-in for the Realm database library (io.realm, 3.x API; its native core does not load on the
 * JVM, and no registry here serves that API): only the members this app and its generated proxies
 * call, written from those callers.
 */
package io.realm;

/**
 * Base class of the stored models. An object made with new is unmanaged; the store's own copies
 * are managed, and stay valid until they are deleted.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Set by the store on its own copies.
     */
    boolean managed;
    /**
     * Set by the store when it deletes this object.
     */
    boolean deleted;

    public final boolean isManaged() {
        return managed;
    }

    public final boolean isValid() {
        return !deleted;
    }

    /**
     * Deletes this managed object from the store and from the lists that hold it.
     */
    public final void deleteFromRealm() {
        if (!managed) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (deleted) {
            throw new IllegalStateException("Object is no longer valid: it was deleted.");
        }
        Realm.delete(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }
}
