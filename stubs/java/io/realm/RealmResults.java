// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The objects a query found, as a read-only list. It keeps the objects it found, even when their
 * fields change later, but objects deleted from the store drop out of it, so after deleting the
 * first object the next one is at index 0. Iteration runs over the objects present when the
 * iterator was made, so deleting or changing objects while iterating is safe.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final MemoryStore store = MemoryStore.current();

    private final Class<E> clazz;
    private final ArrayList<E> rows;
    private int seenDeletions;

    RealmResults(Class<E> clazz, ArrayList<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
        this.seenDeletions = store.deletions();
    }

    @Override
    public E get(int index) {
        synchronized (store) {
            return current().get(index);
        }
    }

    @Override
    public int size() {
        synchronized (store) {
            return current().size();
        }
    }

    @Override
    public Iterator<E> iterator() {
        synchronized (store) {
            return Collections.unmodifiableList(new ArrayList<>(current())).iterator();
        }
    }

    /**
     * A new result with the same objects in the order of the field, nulls first when ascending.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        synchronized (store) {
            ArrayList<E> sorted = new ArrayList<>(current());
            sorted.sort(MemoryStore.order(clazz, fieldName, sortOrder));
            return new RealmResults<>(clazz, sorted);
        }
    }

    /**
     * Deletes every object of this result from the store. Needs a write transaction. Returns false
     * when the result was empty.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        synchronized (store) {
            if (current().isEmpty()) {
                return false;
            }
            store.deleteAll(rows);
            rows.clear();
            return true;
        }
    }

    /**
     * Deletes the first object of this result from the store. Needs a write transaction. Returns
     * false when the result was empty.
     */
    public boolean deleteFirstFromRealm() {
        store.checkInTransaction();
        synchronized (store) {
            if (current().isEmpty()) {
                return false;
            }
            store.delete(rows.remove(0));
            return true;
        }
    }

    private List<E> current() {
        int deletions = store.deletions();
        if (deletions != seenDeletions) {
            rows.removeIf(row -> !store.contains(row));
            seenDeletions = deletions;
        }
        return rows;
    }
}
