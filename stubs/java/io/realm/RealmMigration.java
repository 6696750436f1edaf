// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * Upgrades stored data from an older schema version. The in-memory store starts empty in every
 * process, like a fresh install, so it never holds an older version and never calls a migration.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
