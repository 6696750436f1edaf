/*
 * Generic Realm data access for one RealmObject type, where each method opens Realm from the
 * shared config and closes it again. Reads copy results out with copyFromRealm, so callers get
 * detached objects that stay usable after the close. getById and removeById touch the database at
 * once. getAll and save do all their work only when the returned Observable is subscribed. saveAll
 * and clear open Realm at call time but do their work on subscription.
 */
package com.zenlero.root.zenlero_android.db

import android.util.Log

import app.realm.RealmStorage

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject

import rx.Observable

open class DBService<T: RealmObject> {

    companion object {
        val TAG = "#MY " + DBService::class.java.simpleName
        @JvmField
        val config: RealmConfiguration = RealmStorage.realmConfig
    }

    fun getById(clazz: Class<T>, id: Int): T? {
        val realm = Realm.getInstance(config)
        try {
            // Looks rows up by the field named id. With no match findFirst gives null, and the
            // method returns null without copying.
            return realm.where(clazz).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        } finally {
            realm.close()
        }
    }

    fun getAll(clazz: Class<T>): Observable<List<T>> {
        // Wrapping clazz in just().map defers opening Realm and running the query until
        // subscription.
        return Observable.just(clazz).map {
            val realm = Realm.getInstance(config)
            try {
                realm.copyFromRealm(realm.where(it).findAll())
            } finally {
                realm.close()
            }
        }
    }

    fun save(savingObject: T, id: Int? = null): Observable<T> {
        // doOnNext re-emits savingObject itself, not the managed copy that copyToRealm returns.
        return Observable.just(savingObject).doOnNext {
            Log.d(TAG, "start creation $savingObject")
            val realm = Realm.getInstance(config)
            // An existing entity with the same id is only reported, saving still goes on
            id?.let {
                val foundObjects = realm.where(savingObject::class.java).equalTo("id", id)
                if (foundObjects.count() > 0) {
                    Log.d(TAG, "entity with id = $id already exists")
                }
            }
            realm.beginTransaction()
            realm.copyToRealm(it)
            realm.commitTransaction()
            realm.close()
            Log.d(TAG, "entity was created $savingObject")
        }
    }

    fun saveAll(savingObjects: List<T>): Observable<List<T>> {
        val realm = Realm.getInstance(config)
        return Observable.just(savingObjects).doOnNext {
            // The whole list goes into one transaction. On any exception the transaction is
            // cancelled and nothing from the list is stored, but the list is still emitted.
            realm.beginTransaction()
            try {
                realm.copyToRealm(it)
                realm.commitTransaction()
            } catch (e: Exception) {
                Log.e(TAG, "realm save exception: ${e.message}")
                realm.cancelTransaction()
            } finally {
                realm.close()
            }

        }
    }

    fun removeById(clazz: Class<T>, id: Int): Observable<Boolean> {
        val realm = Realm.getInstance(config)
        var res: Observable<Boolean>
        val foundElements = realm.where(clazz).equalTo("id", id).findAll()
        if (!foundElements.isEmpty()) {
            realm.beginTransaction()
            // findAll covers every row with this id, but only the first one is deleted, and status
            // is Realm's result for that single deletion.
            val status = foundElements.deleteFirstFromRealm()
            realm.commitTransaction()
            realm.close()
            res = Observable.just(status)
        } else {
            realm.close()
            res = Observable.just(false)
        }
        return res
    }

    fun clear(clazz: Class<T>):Observable<Boolean> {
        val realm = Realm.getInstance(config)
        return Observable.just(clazz).map {
            realm.beginTransaction()
            try {
                // Deletes every object of the class. Errors become false rather than an Observable
                // error.
                realm.delete(it)
                realm.commitTransaction()
                true
            } catch (e: Throwable) {
                Log.e(TAG, "realm clear error")
                e.printStackTrace()
                realm.cancelTransaction()
                false
            } finally {
                realm.close()
            }
        }
    }
}
