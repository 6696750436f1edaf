// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * The string-keyed view of a Realm that a {@link RealmMigration} receives. The in-memory store never
 * runs a migration (see {@link RealmMigration}), so no instance is ever created; the type exists for
 * migration code to compile against.
 */
public abstract class DynamicRealm {

    public abstract RealmSchema getSchema();

    public abstract RealmQuery<DynamicRealmObject> where(String className);

    public abstract DynamicRealmObject createObject(String className);
}
