/*
 * Manages stored DbArticle rows by their dbType: it trims the history to a fixed size, deletes by
 * type or by a single id, and answers list and existence queries. Every method opens its own Realm
 * instance from the shared realmConfig. The Observable-returning methods do their work lazily
 * inside map, so nothing runs until subscription and each subscription repeats it. Deletes run
 * inside one transaction and remove each article's images list before the article, so image rows
 * are not left behind.
 */
package app.realm

import com.zenlero.root.zenlero_android.db.entities.DbArticle
import com.zenlero.root.zenlero_android.db.entities.DbArticleTypes
import io.realm.Realm
import io.realm.Sort
import rx.Observable

class ArticleRealmStorage : RealmStorage() {

    // Keeps at most 300 history articles, deleting the oldest first; returns the number of
    // articles over the limit (zero or negative when nothing was deleted)
    fun deleteOldArticles(): Observable<Int> {
        // Observable.just(null) only triggers the map; the body ignores its input.
        return Observable.just(null).map<Int> {
            val realm = Realm.getInstance(realmConfig)
            realm.beginTransaction()

            // Sorting ascending by addedTime puts the oldest history article at index 0.
            val articles = realm.where(DbArticle::class.java).equalTo("dbType", DbArticleTypes.HISTORY.code).sort("addedTime").findAll()

            // With 305 history rows this is 5 and the loop runs five times; with 280 it is -20,
            // and nothing is deleted.
            val elementsToDelete = articles.size - 300
            if (elementsToDelete > 0) {
                for (i in 0 until elementsToDelete) {
                    // Each pass removes the current first element; the live results then drop it,
                    // so the next oldest moves to index 0.
                    val article = articles[0]!!
                    // Images are deleted first because the article's images list cannot be reached
                    // once the article is gone.
                    article.images.deleteAllFromRealm()
                    article.deleteFromRealm()
                }
            }
            realm.commitTransaction()
            realm.close()

            elementsToDelete
        }
    }

    fun deleteArticlesByType(dbType: Int): Observable<Boolean> {
        return Observable.just(dbType)
                .map { type ->
                    val realm = Realm.getInstance(realmConfig)
                    realm.beginTransaction()

                    val articles = realm.where(DbArticle::class.java).equalTo("dbType", type).findAll()

                    for (article in articles) {
                        article.images.deleteAllFromRealm()
                    }
                    // deleteAllFromRealm gives false when nothing matched, and that value is what
                    // the stream emits.
                    val result = articles.deleteAllFromRealm()

                    realm.commitTransaction()
                    realm.close()
                    result
                }
    }

    fun getArticles(dbType: Int): List<DbArticle> {
        val realm = Realm.getInstance(realmConfig)

        val articles = realm.where(DbArticle::class.java)
                .equalTo("dbType", dbType).findAll()

        // History is returned newest first; other types keep Realm's query order.
        return if (dbType == DbArticleTypes.HISTORY.code) {
            val sortedArticles = articles.sort("addedTime", Sort.DESCENDING)
            // toList copies the references into a plain list; the elements are still managed Realm
            // objects.
            sortedArticles.toList()
        } else {
            articles.toList()
        }
    }

    fun hasArticles(dbType: Int, id: Int): Observable<Boolean> {
        return Observable.just(null).map<Boolean> {
            val realm = Realm.getInstance(realmConfig)
            realm.beginTransaction()

            // Matches on both dbType and id; a count of one or more yields true.
            val result = realm.where(DbArticle::class.java)
                    .equalTo("dbType", dbType)
                    .equalTo("id", id).count() >= 1

            realm.commitTransaction()
            realm.close()

            result
        }
    }

    fun hasArticlesOfType(dbType: Int): Boolean {
        val realm = Realm.getInstance(realmConfig)
        // The instance is closed before returning, which is possible because only a plain Boolean
        // leaves the method.
        val result = !realm.where(DbArticle::class.java).equalTo("dbType", dbType).findAll().isEmpty()
        realm.close()
        return result
    }

    fun deleteHistoryArticle(id: Int): Observable<Boolean> {
        return Observable.just(id)
                .map { articleId ->
                    val realm = Realm.getInstance(realmConfig)
                    realm.beginTransaction()

                    val articles = realm.where(DbArticle::class.java)
                            .equalTo("dbType", DbArticleTypes.HISTORY.code)
                            .equalTo("id", articleId).findAll()

                    // A missing id emits false instead of an error; the empty transaction is still
                    // committed.
                    val result = if (articles.size > 0) {
                        for (article in articles) {
                            article.images.deleteAllFromRealm()
                        }
                        articles.deleteAllFromRealm()
                    } else {
                        false
                    }

                    realm.commitTransaction()
                    realm.close()
                    result
                }
    }

    companion object {

        private val TAG = "#MY " + ArticleRealmStorage::class.java.simpleName
    }
}
