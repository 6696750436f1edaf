// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A handle on the in-memory store of the app initialised last. Every instance, whatever its configuration, sees the
 * same data, on any thread. Writes need a write transaction; only one thread at a time can hold one,
 * others wait in {@link #beginTransaction()}.
 */
public final class Realm {

    private static volatile Context context;

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Realm.context = context;
        MemoryStore.open(context.getFilesDir());
    }

    static boolean isInitialized() {
        return context != null;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("A non-null class must be provided");
        }
        return new RealmQuery<>(clazz);
    }

    /**
     * Waits until no other thread holds a write transaction. Throws IllegalStateException when this
     * thread already holds one.
     */
    public void beginTransaction() {
        MemoryStore.current().begin(this);
    }

    public void commitTransaction() {
        MemoryStore.current().commit();
    }

    /**
     * Puts the store back as it was at {@link #beginTransaction()}: objects added or deleted since
     * then, and field values of stored objects, are restored.
     */
    public void cancelTransaction() {
        MemoryStore.current().cancel();
    }

    /**
     * Cancels a write transaction this instance began and left open. Otherwise does nothing: objects
     * and results read through this instance stay usable.
     */
    public void close() {
        MemoryStore.current().cancelIfWriter(this);
    }

    /**
     * Stores a copy of the object, and of the objects it links to, and returns the managed copy. An
     * object that is already managed is returned as it is. Needs a write transaction.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return MemoryStore.current().copy(object);
    }

    /**
     * Stores a copy of each object, see {@link #copyToRealm(RealmModel)}. Every element must be a
     * RealmModel.
     */
    public <E> List<E> copyToRealm(Iterable<E> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(MemoryStore.current().copy(object));
        }
        return copies;
    }

    /**
     * Returns an unmanaged copy of a stored object, see {@link MemoryStore#detach}.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return MemoryStore.current().detach(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /**
     * Deletes every stored object of the class. Needs a write transaction.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        MemoryStore.current().deleteAll(clazz);
    }
}
