// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one class, all of which must hold. Fields are named as in the
 * entity class. The query runs when findAll, findFirst or count is called.
 */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean negateNext;
    private Comparator<Object> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * A null value matches objects whose field is null.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addNumberCondition(fieldName, v -> value == null ? v == null : v != null && v.longValue() == value);
    }

    /**
     * A null value matches objects whose field is null.
     */
    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addNumberCondition(fieldName, v -> value == null ? v == null : v != null && v.longValue() == value);
    }

    /**
     * Matches objects whose field equals one of the values. Throws IllegalArgumentException for an
     * empty array.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return addNumberCondition(fieldName, v -> {
            for (Integer value : values) {
                if (value == null ? v == null : v != null && v.longValue() == value) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * A null field is not greater than anything.
     */
    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return addNumberCondition(fieldName, v -> v != null && v.longValue() > value);
    }

    /**
     * A null field is not greater than or equal to anything.
     */
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return addNumberCondition(fieldName, v -> v != null && v.longValue() >= value);
    }

    /**
     * Negates the condition that follows.
     */
    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * Orders the results by the field, nulls first when ascending. A later sort replaces this one.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = MemoryStore.order(clazz, fieldName, sortOrder);
        return this;
    }

    public long count() {
        return run().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, run());
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return sort(fieldName).findAll();
    }

    /**
     * Returns null when nothing matches.
     */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> addNumberCondition(String fieldName, Predicate<Number> test) {
        Field field = MemoryStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        if (type != Integer.class && type != int.class && type != Long.class && type != long.class
                && type != Short.class && type != short.class && type != Byte.class && type != byte.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer field");
        }
        Predicate<Object> condition = object -> test.test((Number) MemoryStore.read(field, object));
        conditions.add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    private ArrayList<E> run() {
        if (negateNext) {
            throw new IllegalStateException("not() must be followed by a condition");
        }
        return MemoryStore.current().select(clazz, object -> {
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    return false;
                }
            }
            return true;
        }, order);
    }
}
