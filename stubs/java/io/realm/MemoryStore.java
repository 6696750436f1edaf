// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * The data behind every {@link Realm} of one app files folder: one list of stored objects per class, in
 * insertion order. Stored objects are copies made by {@link #copy}; queries hand back those same
 * instances, so changing their fields changes the stored data. Fields are read and written by
 * reflection on the entity's own fields (static and transient fields are not stored).
 *
 * Reads and changes of the lists take this object's monitor. A write transaction also holds
 * {@link #writeLock}, which is taken before the monitor, never while holding it.
 */
final class MemoryStore {

    private static final java.util.Map<String, MemoryStore> BY_FOLDER = new java.util.concurrent.ConcurrentHashMap<>();
    private static volatile MemoryStore current = new MemoryStore();

    /** The data lives with the app's files, as Realm's file does: one store per files folder. */
    static void open(java.io.File filesDir) {
        current = BY_FOLDER.computeIfAbsent(filesDir.getAbsolutePath(), folder -> new MemoryStore());
    }

    static MemoryStore current() {
        return current;
    }

    private static final ClassValue<List<Field>> FIELDS = new ClassValue<List<Field>>() {
        @Override
        protected List<Field> computeValue(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        }
    };

    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> tables = new HashMap<>();
    private Set<Object> stored = Collections.newSetFromMap(new IdentityHashMap<>());
    private Realm writer;
    private Undo undo;
    private int deletions;

    private MemoryStore() {
    }

    // ---- transactions

    void begin(Realm realm) {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction on this thread.");
        }
        writeLock.lock();
        synchronized (this) {
            writer = realm;
            undo = new Undo();
        }
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            writer = null;
            undo = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            undo.restore();
            writer = null;
            undo = null;
        }
        writeLock.unlock();
    }

    void cancelIfWriter(Realm realm) {
        if (writeLock.isHeldByCurrentThread() && writer == realm) {
            cancel();
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- writes

    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E object) {
        checkInTransaction();
        if (!(object instanceof RealmModel)) {
            throw new IllegalArgumentException(object == null
                    ? "Null objects cannot be copied into Realm."
                    : object.getClass().getName() + " is not a RealmModel");
        }
        return (E) copy(object, new IdentityHashMap<>(), true);
    }

    /**
     * An unmanaged copy of a stored object and of the objects it links to: changing it changes
     * nothing stored.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E detach(E object) {
        return (E) copy(object, new IdentityHashMap<>(), false);
    }

    private Object copy(Object source, Map<Object, Object> copies, boolean store) {
        if (store && stored.contains(source)) {
            return source;
        }
        Object target = copies.get(source);
        if (target != null) {
            return target;
        }
        target = newInstance(source.getClass());
        copies.put(source, target);
        for (Field field : FIELDS.get(source.getClass())) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, copies, store);
            } else if (value instanceof RealmList || (store && value == null && field.getType() == RealmList.class)) {
                // A managed object never has a null list: a missing list is stored as an empty one.
                RealmList<Object> list = new RealmList<>();
                list.managed = store;
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? copy(element, copies, store) : element);
                    }
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            write(field, target, value);
        }
        if (store) {
            tables.computeIfAbsent(target.getClass(), c -> new ArrayList<>()).add(target);
            stored.add(target);
        }
        return target;
    }

    synchronized void delete(Object object) {
        checkInTransaction();
        if (!stored.contains(object)) {
            throw new IllegalStateException("The object is not stored in Realm: it is unmanaged or was already deleted.");
        }
        removeAll(Collections.singletonList(object));
    }

    synchronized void deleteAll(Collection<?> objects) {
        checkInTransaction();
        removeAll(objects);
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        List<Object> rows = tables.remove(clazz);
        if (rows != null) {
            rows.forEach(stored::remove);
            deletions++;
        }
    }

    private void removeAll(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (stored.remove(object)) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<Object> rows : tables.values()) {
            rows.removeIf(gone::contains);
        }
        deletions++;
    }

    // ---- reads

    /**
     * The stored objects of the class that pass the filter, in insertion order or in the given order.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> ArrayList<E> select(Class<E> clazz, Predicate<Object> filter, Comparator<Object> order) {
        ArrayList<E> result = new ArrayList<>();
        for (Object row : tables.getOrDefault(clazz, Collections.emptyList())) {
            if (filter.test(row)) {
                result.add((E) row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    synchronized boolean contains(Object object) {
        return stored.contains(object);
    }

    /**
     * Counts deletions; lets results drop deleted objects only when something was deleted.
     */
    synchronized int deletions() {
        return deletions;
    }

    // ---- fields

    static Field field(Class<?> clazz, String name) {
        for (Field field : FIELDS.get(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in class " + clazz.getSimpleName());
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
     * Orders objects by a field; null sorts before any value.
     */
    static Comparator<Object> order(Class<?> clazz, String fieldName, Sort sort) {
        Field field = field(clazz, fieldName);
        Class<?> type = field.getType();
        if (!type.isPrimitive() && !Comparable.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be sorted on");
        }
        Comparator<Object> ascending = (a, b) -> compare(read(field, a), read(field, b));
        return sort == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor to be stored", e);
        }
    }

    /**
     * The store's state at the start of a write transaction: which objects were stored, their field
     * values and the contents of their lists.
     */
    private final class Undo {

        private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> savedLists = new IdentityHashMap<>();

        Undo() {
            tables.forEach((clazz, rows) -> savedTables.put(clazz, new ArrayList<>(rows)));
            for (Object object : stored) {
                List<Field> fields = FIELDS.get(object.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = read(fields.get(i), object);
                    if (values[i] instanceof RealmList) {
                        savedLists.put((RealmList<?>) values[i], new ArrayList<>((RealmList<?>) values[i]));
                    }
                }
                savedValues.put(object, values);
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            tables = new HashMap<>(savedTables);
            stored = Collections.newSetFromMap(new IdentityHashMap<>());
            stored.addAll(savedValues.keySet());
            savedValues.forEach((object, values) -> {
                List<Field> fields = FIELDS.get(object.getClass());
                for (int i = 0; i < values.length; i++) {
                    write(fields.get(i), object, values[i]);
                }
            });
            savedLists.forEach((list, contents) -> {
                list.clear();
                ((List<Object>) list).addAll(contents);
            });
            deletions++;
        }
    }
}
