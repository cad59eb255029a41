/*
 * Stand-in for the Realm database library (io.realm, 3.x API; its native core does not load on the
 * JVM, and no registry here serves that API): only the members this app and its generated proxies
 * call, written from those callers.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A query over the stored objects of one model class. Conditions chained one after the other
 * must all hold; or() starts another such group, and an object matches when any group holds.
 * Fields are read by name; numbers compare by value across int and long.
 */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<List<Condition>> groups = new ArrayList<List<Condition>>();

    /**
     * One condition: the field compared with the value must give a result the test accepts
     * (-1 less, 0 equal, 1 greater).
     */
    private static final class Condition {
        final Field field;
        final Object value;
        final boolean less;
        final boolean equal;
        final boolean greater;

        Condition(Field field, Object value, boolean less, boolean equal, boolean greater) {
            this.field = field;
            this.value = value;
            this.less = less;
            this.equal = equal;
            this.greater = greater;
        }

        boolean holds(Object object) {
            int result = compare(Realm.read(field, object), value);
            return result < 0 ? less : result == 0 ? equal : greater;
        }
    }

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, false, true, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value, false, true, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value, false, true, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value, false, true, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, value, false, true, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, value, true, true, false);
    }

    /**
     * Starts another group of conditions.
     */
    public RealmQuery<E> or() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(matching());
    }

    /**
     * Returns the matches ordered by the field (text regardless of case first), or null values
     * first.
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        List<E> objects = matching();
        Collections.sort(objects, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return RealmQuery.compare(Realm.read(field, a), Realm.read(field, b));
            }
        });
        return new RealmResults<E>(objects);
    }

    /**
     * Returns the first match, or null.
     */
    public E findFirst() {
        List<E> objects = matching();
        return objects.isEmpty() ? null : objects.get(0);
    }

    public long count() {
        return matching().size();
    }

    /**
     * Returns the largest value of the field among the matches (a Long for whole numbers), or null
     * when nothing matches.
     */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    /**
     * Returns the smallest value of the field among the matches (a Long for whole numbers), or
     * null when nothing matches.
     */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Field field = Realm.field(clazz, fieldName);
        Number best = null;
        for (E object : matching()) {
            Number value = (Number) Realm.read(field, object);
            if (value != null && (best == null || sign * compare(value, best) > 0)) {
                best = value;
            }
        }
        if (best instanceof Integer) {
            return best.longValue();
        }
        return best;
    }

    private RealmQuery<E> add(String fieldName, Object value, boolean less, boolean equal, boolean greater) {
        groups.get(groups.size() - 1).add(new Condition(Realm.field(clazz, fieldName), value, less, equal, greater));
        return this;
    }

    private List<E> matching() {
        List<E> objects = new ArrayList<E>();
        for (E object : Realm.objects(clazz)) {
            for (List<Condition> group : groups) {
                boolean holds = true;
                for (Condition condition : group) {
                    holds = holds && condition.holds(object);
                }
                if (holds) {
                    objects.add(object);
                    break;
                }
            }
        }
        return objects;
    }

    /**
     * Compares two field values: null first, numbers by value, text regardless of case and then
     * by case, booleans false first.
     */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof String) {
            int result = ((String) a).compareToIgnoreCase((String) b);
            return result != 0 ? result : ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        Number x = (Number) a;
        Number y = (Number) b;
        if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float) {
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        return x.longValue() < y.longValue() ? -1 : x.longValue() == y.longValue() ? 0 : 1;
    }
}
