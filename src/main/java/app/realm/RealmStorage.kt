/*
 * Base class for Realm-backed storages, giving generic save, lookup and delete operations over any
 * RealmModel type. All subclasses share the single realmConfig built once in the companion. Each
 * operation opens a Realm instance, writes inside its own transaction, and closes the instance
 * before it finishes. Lookups copy results out with copyFromRealm so callers get objects that stay
 * usable after close. Observable-returning methods defer the work until subscription, run it on
 * the subscribing thread, and repeat it for each subscriber.
 */
package app.realm

import android.util.Log
import com.zenlero.root.zenlero_android.db.entities.Migrations
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import rx.Observable

abstract class RealmStorage {

    /**
     * A failed copy is only logged and rolled back; the stream emits the original list either way.
     */
    fun saveList(savingObjects: List<RealmModel>): Observable<List<RealmModel>> {
        // The instance is opened on the emitting thread and closed by the finally for each emission.
        return Observable.just(savingObjects)
                .doOnNext { realmObjects ->
                    val realm = Realm.getInstance(realmConfig)
                    realm.beginTransaction()
                    try {
                        realm.copyToRealm(realmObjects)
                        realm.commitTransaction()
                    } catch (e: Exception) {
                        Log.e(TAG, "realm save exception: " + e.message)
                        realm.cancelTransaction()
                    } finally {
                        realm.close()
                    }
                }
    }

    fun <T : RealmModel> save(savingObject: T, id: Int? = null): Observable<T> {
        return Observable.just(savingObject)
                .doOnNext { realmObject ->
                    val realm = Realm.getInstance(realmConfig)
                    // The existing-id check only logs; the copy below runs whatever its result.
                    if (id != null && realm.where(savingObject.javaClass).equalTo("id", id).count() > 0) {
                        Log.d(TAG, "entity with id = " + id.toString() + " already exists")
                    }

                    realm.beginTransaction()
                    try {
                        realm.copyToRealm(realmObject)
                        realm.commitTransaction()
                    } catch (e: Exception) {
                        // Rolling back before rethrowing leaves no open transaction, and the
                        // rethrown exception reaches subscribers as onError.
                        realm.cancelTransaction()
                        throw e
                    } finally {
                        realm.close()
                    }
                }
    }

    fun <T : RealmModel> findById(clazz: Class<T>, id: Int): T? {
        val realm = Realm.getInstance(realmConfig)
        val found = realm.where(clazz).equalTo("id", id).findFirst()
        // copyFromRealm detaches the object so it stays readable after the instance is closed
        // below; a missing id returns null.
        val result = if (found != null) realm.copyFromRealm(found) else null
        realm.close()
        return result
    }

    fun <T : RealmModel> findAllAsList(clazz: Class<T>): Observable<List<T>> {
        return Observable.just(clazz)
                .map { c ->
                    val realm = Realm.getInstance(realmConfig)
                    val results = realm.where(c).findAll()
                    // The detached copies outlive the close on the next line; an empty table
                    // yields an empty list.
                    val copied = realm.copyFromRealm(results)
                    realm.close()
                    copied
                }
    }

    fun deleteAll(clazz: Class<out RealmModel>): Observable<Boolean> {
        return Observable.just(clazz)
                .map { c ->
                    val realm = Realm.getInstance(realmConfig)
                    realm.beginTransaction()
                    var result = true
                    try {
                        // delete(c) removes every stored object of that class in one call.
                        realm.delete(c)
                        realm.commitTransaction()
                    } catch (e: Throwable) {
                        Log.e(TAG, "realm clear error")
                        e.printStackTrace()
                        realm.cancelTransaction()
                        // Failure is reported as an emitted false rather than as a stream error.
                        result = false
                    } finally {
                        realm.close()
                    }
                    result
                }
    }

    companion object {
        val TAG = "#MY " + RealmStorage::class.java.simpleName

        @JvmField
        val realmConfig: RealmConfiguration

        init {
            // The schema version and Migrations change together: Realm runs the migration when a
            // stored file has a lower schema version.
            realmConfig = RealmConfiguration.Builder()
                    .schemaVersion(7L)
                    .migration(Migrations())
                    .build()
        }
    }
}
