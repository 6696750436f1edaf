// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * Base class of stored entities. An object becomes managed when {@link Realm#copyToRealm} stores a
 * copy of it; query results hand back those managed copies.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this managed object from the store. Needs a write transaction; throws
     * IllegalStateException for an object that is not stored (unmanaged or already deleted).
     */
    public final void deleteFromRealm() {
        MemoryStore.current().delete(this);
    }
}
