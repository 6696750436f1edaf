// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * Marker for classes whose objects can be stored in a {@link Realm}.
 */
public interface RealmModel {
}
