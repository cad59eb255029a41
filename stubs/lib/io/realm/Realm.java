/*
 * Stand-in for the Realm database library (io.realm, 3.x API; its native core does not load on the
 * JVM, and no registry here serves that API): a plain in-memory object store with only the members
 * this app and its generated proxies call, written from those callers.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The object store. Its data live in process memory, in one store shared by every instance and
 * thread: for each model class, the managed model objects themselves, whose fields are read by
 * name. Each thread has one open instance, counted by getDefaultInstance and close, which holds that
 * thread's write transaction. Writes show at once; a transaction has no rollback.
 */
public class Realm extends BaseRealm {

    /** Guards the store, the open instances and the field lists. */
    private static final Object LOCK = new Object();
    /** The managed objects of each model class, in the order they were stored. */
    private static final Map<Class<?>, List<RealmModel>> store = new HashMap<Class<?>, List<RealmModel>>();
    /** The open instance of each thread. */
    private static final Map<Thread, Realm> instances = new HashMap<Thread, Realm>();
    /** The stored fields of each model class. */
    private static final Map<Class<?>, List<Field>> fieldsByClass = new HashMap<Class<?>, List<Field>>();

    private final Thread thread = Thread.currentThread();
    private int references;
    private boolean inTransaction;

    /**
     * A block of writes, run by executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * Starts the store empty, as a new process does.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            store.clear();
            instances.clear();
        }
    }

    /**
     * Changes nothing: the store lives in memory, so it has no file to name or migrate.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Returns the calling thread's open instance, opening one if it has none. Each call needs its
     * own close().
     */
    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            Realm realm = instances.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm();
                instances.put(realm.thread, realm);
            }
            realm.references++;
            return realm;
        }
    }

    /**
     * Gives back one getDefaultInstance; the last one closes this instance.
     */
    public void close() {
        synchronized (LOCK) {
            if (references > 0 && --references == 0) {
                closed = true;
                if (instances.get(thread) == this) {
                    instances.remove(thread);
                }
            }
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /**
     * Ends the write transaction; as the store has no rollback, the writes made in it stay.
     */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /**
     * Runs the block in a write transaction, which also ends when the block throws.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    /**
     * Starts a query over the stored objects of the class.
     */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(clazz);
    }

    /**
     * Stores a copy of the object, and of the objects it links to, and returns the copy. A
     * primary key that is already stored is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return copy(object, false);
    }

    /**
     * Stores a copy of the object, and of the objects it links to, and returns it. An object whose
     * primary key is already stored is updated in place from the given one instead.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return copy(object, true);
    }

    /**
     * copyToRealmOrUpdate for each object.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<E>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    /**
     * Returns a detached deep copy of a managed object: changing it does not change the store.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        RealmObject source = (RealmObject) object;
        if (!source.isManaged() || !source.isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return detach(object);
    }

    /**
     * copyFromRealm for each object, in a list that may be changed.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /**
     * Deletes every stored object.
     */
    public void deleteAll() {
        checkInTransaction();
        synchronized (LOCK) {
            for (List<RealmModel> objects : store.values()) {
                for (RealmModel object : objects) {
                    ((RealmObject) object).deleted = true;
                }
            }
            store.clear();
        }
    }

    /**
     * Declared for the generated proxies only: this store has no tables.
     */
    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("No tables in the in-memory store");
    }

    /**
     * Declared for the generated proxies only: this store has no tables.
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue,
                                                  boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("No tables in the in-memory store");
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Returns the stored objects of the class, in a list of their own.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> List<E> objects(Class<E> clazz) {
        synchronized (LOCK) {
            return new ArrayList<E>((List<E>) table(clazz));
        }
    }

    /**
     * Removes a managed object from the store and from the objects that link to it; it is no
     * longer valid.
     */
    static void delete(RealmObject object) {
        synchronized (LOCK) {
            table(object.getClass()).remove(object);
            object.deleted = true;
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.entrySet()) {
                for (Field field : fields(table.getKey())) {
                    boolean list = RealmList.class.isAssignableFrom(field.getType());
                    if (!list && !RealmModel.class.isAssignableFrom(field.getType())) {
                        continue;
                    }
                    for (RealmModel other : table.getValue()) {
                        Object value = read(field, other);
                        if (list && value != null) {
                            while (((RealmList<?>) value).remove(object)) {
                            }
                        } else if (value == object) {
                            write(field, other, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the field of the model class (or of its superclasses) with the given name.
     */
    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the stored fields of a model class: its own and its superclasses' below RealmObject,
     * neither static nor transient.
     */
    private static List<Field> fields(Class<?> clazz) {
        synchronized (LOCK) {
            List<Field> fields = fieldsByClass.get(clazz);
            if (fields == null) {
                fields = new ArrayList<Field>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                fieldsByClass.put(clazz, fields);
            }
            return fields;
        }
    }

    private static List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<RealmModel>();
            store.put(clazz, objects);
        }
        return objects;
    }

    /**
     * Returns the managed object for the given one: the object itself if it is managed, else the
     * stored object with its primary key, updated from it (when update is set), or a new stored
     * copy of it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copy(E object, boolean update) {
        if (((RealmObject) object).isManaged()) {
            return object;
        }
        synchronized (LOCK) {
            Class<?> clazz = object.getClass();
            RealmModel managed = null;
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    Object key = read(field, object);
                    for (RealmModel stored : table(clazz)) {
                        if (Objects.equals(key, read(field, stored))) {
                            managed = stored;
                            break;
                        }
                    }
                    if (managed != null && !update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key);
                    }
                }
            }
            if (managed == null) {
                managed = newInstance(clazz);
                ((RealmObject) managed).managed = true;
                table(clazz).add(managed);
            }
            copyFields(object, managed, false, update);
            return (E) managed;
        }
    }

    /**
     * Returns an unmanaged deep copy of a managed object.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E detach(E object) {
        RealmModel copy = newInstance(object.getClass());
        copyFields(object, copy, true, false);
        return (E) copy;
    }

    /**
     * Copies every stored field; the objects linked from a field or a RealmList are detached or
     * stored copies in turn. A null RealmList becomes an empty one, as Realm's lists are never null.
     */
    private static void copyFields(RealmModel from, RealmModel to, boolean detach, boolean update) {
        for (Field field : fields(from.getClass())) {
            Object value = read(field, from);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<RealmModel> list = new RealmList<RealmModel>();
                if (value != null) {
                    for (Object linked : (RealmList<?>) value) {
                        list.add(detach ? detach((RealmModel) linked) : copy((RealmModel) linked, update));
                    }
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = detach ? detach((RealmModel) value) : copy((RealmModel) value, update);
            }
            write(field, to, value);
        }
    }

    private static RealmModel newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmModel) constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
