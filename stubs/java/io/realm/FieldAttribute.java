// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * Attributes a migration can give a field in {@link RealmObjectSchema#addField}.
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
