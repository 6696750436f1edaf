// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

/**
 * The fields of one stored class, editable during a migration. Every method returns this schema so
 * calls can be chained. Only {@link RealmSchema} hands one out, and the in-memory store never runs a
 * migration (see {@link RealmMigration}).
 */
public abstract class RealmObjectSchema {

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract boolean hasField(String fieldName);

    public abstract RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema);

    public abstract RealmObjectSchema setNullable(String fieldName, boolean nullable);

    /**
     * Runs the function on every stored object of this class.
     */
    public abstract RealmObjectSchema transform(Function function);

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
