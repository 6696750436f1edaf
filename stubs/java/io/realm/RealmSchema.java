// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * The classes of a Realm, editable during a migration. Only {@link DynamicRealm} hands one out, and
 * the in-memory store never runs a migration (see {@link RealmMigration}).
 */
public abstract class RealmSchema {

    public abstract RealmObjectSchema create(String className);

    /**
     * Returns null when there is no class with that name.
     */
    public abstract RealmObjectSchema get(String className);
}
