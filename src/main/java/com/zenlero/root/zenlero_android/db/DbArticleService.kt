/*
 * Reads and deletes DbArticle rows in Realm, where the integer dbType field separates favourites,
 * history and other lists. Every method opens its own Realm from the inherited config. The plain
 * methods query as soon as they are called, while the Observable methods do their work inside map,
 * so the database is touched only when a subscriber subscribes, and again for each subscription.
 */
package com.zenlero.root.zenlero_android.db

import android.util.Log
import com.zenlero.root.zenlero_android.db.entities.DbArticle
import com.zenlero.root.zenlero_android.db.entities.DbArticleTypes
import com.zenlero.root.zenlero_android.managers.ArticleManager
import io.realm.Realm
import io.realm.Sort
import rx.Observable

class DbArticleService : DBService<DbArticle>() {
    fun hasArticles(dbType: Int): Boolean {
        val realm = Realm.getInstance(config)
        val result = realm.where(DbArticle::class.java)
                .equalTo("dbType", dbType)
                .findAll()
        val hasAny = !result.isEmpty()
        realm.close()
        return hasAny
    }

    fun getByType(dbType: Int): List<DbArticle> {
        val realm = Realm.getInstance(config)
        val articles = realm.where(DbArticle::class.java)
                .equalTo("dbType", dbType)
                .findAll()
        // Favourite and history lists come back sorted by addedTime; any other type keeps the
        // order of the query results.
        return if (dbType != DbArticleTypes.FAVORITE.code && dbType != DbArticleTypes.HISTORY.code) {
            articles.toList()
        } else {
            // favorites and history are listed newest first
            articles.sort("addedTime", Sort.DESCENDING).toList()
        }
    }

    fun hasArticleByType(dbType: Int, id: Int): Observable<Boolean> =
            Observable.just(null).map {
                val realm = Realm.getInstance(config)
                realm.beginTransaction()
                val result = realm.where(DbArticle::class.java)
                        .equalTo("dbType", dbType)
                        .equalTo("id", id)
                        .count()
                realm.commitTransaction()
                realm.close()
                // True when at least one row matches both the type and the id, so duplicate rows
                // still give true.
                return@map result >= 1
            }


    // Trims the history down to ArticleManager.MAX_HISTORY_ARTICLES, dropping the oldest entries first
    fun removeLastHistoryArticle() =
            Observable.just(null).map {
                val realm = Realm.getInstance(config)
                realm.beginTransaction()
                val historyArticles = realm.where(DbArticle::class.java)
                        .equalTo("dbType", DbArticleTypes.HISTORY.code)
                        .findAllSorted("addedTime")
                // If the limit were 50, 55 history rows give a countDelete of 5; 40 rows give -10,
                // so nothing is deleted and -10 is still emitted.
                val countDelete = historyArticles.size - ArticleManager.MAX_HISTORY_ARTICLES
                if (countDelete > 0) {
                    Log.d(TAG, "removing count " + countDelete)
                    for (i in 1..countDelete) {
                        // The results are sorted by addedTime ascending, so index 0 is the oldest
                        // entry on each pass.
                        historyArticles[0].deleteFromRealm()
                    }
                }
                realm.commitTransaction()
                realm.close()
                return@map countDelete
            }

    fun removeHistoryArticleById(id: Int) = Observable.just(id).map {
        val realm = Realm.getInstance(config)
        realm.beginTransaction()
        val results = realm.where(DbArticle::class.java)
                .equalTo("dbType", DbArticleTypes.HISTORY.code)
                .equalTo("id", it)
                .findAll()

        // Emits false when no history row has this id, otherwise whatever deleteAllFromRealm
        // reports.
        val isSuccessful = if (results.size > 0) results.deleteAllFromRealm() else false

        realm.commitTransaction()
        realm.close()
        return@map isSuccessful
    }

    fun clearByType(dbType: Int): Observable<Boolean> =
            Observable.just(dbType).map {
                val realm = Realm.getInstance(config)
                realm.beginTransaction()

                val results = realm.where(DbArticle::class.java)
                        .equalTo("dbType", it)
                        .findAll()

                // Every row of the given type is deleted in one call inside the transaction, and
                // the result is emitted as it is.
                val isSuccessful = results.deleteAllFromRealm()

                realm.commitTransaction()
                realm.close()
                return@map isSuccessful
            }

    companion object {
        val TAG = "#MY " + DbArticleService::class.java.simpleName
    }

}
