// Stand-in for the Realm library (its native core does not load on a desktop JVM): an in-memory store.
package io.realm;

import java.util.Date;

/**
 * A stored object read and written by field name, as seen from a {@link DynamicRealm}. Only
 * migrations meet these, and the in-memory store never runs one (see {@link RealmMigration}).
 */
public abstract class DynamicRealmObject extends RealmObject {

    public abstract void set(String fieldName, Object value);

    public abstract int getInt(String fieldName);

    public abstract long getLong(String fieldName);

    public abstract String getString(String fieldName);

    public abstract Date getDate(String fieldName);

    public abstract RealmList<DynamicRealmObject> getList(String fieldName);

    public abstract <E> void setList(String fieldName, RealmList<E> list);

    public abstract void setInt(String fieldName, int value);

    public abstract void setString(String fieldName, String value);
}
