// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a stored entity. Created with {@code new RealmList<>()} it is a plain unmanaged
 * list; the lists of managed objects are managed, and their elements are stored objects.
 */
public class RealmList<E> extends ArrayList<E> {

    boolean managed;

    public RealmList() {
    }

    /**
     * Removes every element from the store and empties the list. Needs a write transaction and a
     * managed list. Returns false when the list was already empty.
     */
    public boolean deleteAllFromRealm() {
        if (!managed) {
            throw new IllegalStateException("deleteAllFromRealm() needs a managed RealmList");
        }
        MemoryStore.current().checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        MemoryStore.current().deleteAll(this);
        clear();
        return true;
    }
}
