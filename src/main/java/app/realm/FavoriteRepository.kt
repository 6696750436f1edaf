/*
 * Keeps favorite articles in Realm and tracks their server sync through each favorite's syncTime:
 * 0 is the initial value checked for unsent ones, -1 is set by markPendingSync, and a positive
 * value comes from applySyncTimes. Removing a favorite that already has a positive syncTime leaves
 * a DbRemovedFavorite entry, which getRemovedIds reads and clearRemoved or RemovedCountFunction
 * delete. Most methods open a Realm from the shared realmConfig, run one query or transaction and
 * close it. The Observable variants do that work only when subscribed, through map or
 * fromCallable.
 */
package app.realm

import android.util.Log
import android.util.SparseArray
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.SyncedFavoriteModel
import com.zenlero.root.zenlero_android.db.entities.DbFavorite
import com.zenlero.root.zenlero_android.db.entities.DbRemovedFavorite
import io.realm.Realm
import io.realm.RealmModel
import io.realm.Sort
import rx.Observable

class FavoriteRepository : RealmStorage() {

  /**
   * Sorting happens in memory after toList, because FavoriteSyncComparator mixes two fields that a
   * single Realm sort cannot express.
   */
  fun getAllFavorites(): List<Article> =
      Realm.getInstance(realmConfig).where(DbFavorite::class.java).findAll()
          .toList()
          .sortedWith(FavoriteSyncComparator())
          .map(::Article)

  fun filterNotFavorite(articles: List<SyncedFavoriteModel>): List<SyncedFavoriteModel> {
    // Returns early on an empty list, so no Realm is opened and no empty `in` query is built.
    if (articles.isEmpty()) {
      return emptyList()
    }
    val realm = Realm.getInstance(realmConfig)
    val query = realm.where(DbFavorite::class.java)
    val favorites = query.`in`("id", articles.map { it.idArticle }.toTypedArray()).findAll()
    val favoriteIds = favorites.toList().map { it.id }
    realm.close()
    // Keeps only the incoming models whose idArticle has no stored favorite, so ids already saved
    // locally are dropped.
    return articles.filterNot { it.idArticle in favoriteIds }
  }

  fun getUnsyncedFavorites(): List<Article> {
    // Picks only favorites still at syncTime 0, newest addedTime first; queued (-1) and synced
    // (positive) ones are excluded.
    val result = Realm.getInstance(realmConfig).where(DbFavorite::class.java)
        .equalTo("syncTime", 0L)
        .findAll()
        .sort("addedTime", Sort.DESCENDING)
        .toList()
        .map(::Article)

    return result
  }

  fun getRemovedIds(): Array<Int> {
    val realm = Realm.getInstance(realmConfig)
    val removed = realm.where(DbRemovedFavorite::class.java).findAll()
    val ids = removed.toList().map({ it.idArticle }).toTypedArray()
    realm.close()
    return ids
  }

  fun isFavorite(id: Int): Boolean {
    val realm = Realm.getInstance(realmConfig)
    // findFirst is enough here; the answer is only whether any row with this id exists.
    val found = realm.where(DbFavorite::class.java).equalTo("id", id).findFirst() != null
    realm.close()
    return found
  }

  fun markPendingSync() {
    val realm = Realm.getInstance(realmConfig)

    realm.beginTransaction()
    try {
      // Moves every 0 entry to -1, so getUnsyncedFavorites stops returning them until
      // clearPendingSync or trimSyncQueue resets them.
      realm.where(DbFavorite::class.java).equalTo("syncTime", 0L).findAll().forEach {
        it.syncTime = -1L
      }
      realm.commitTransaction()
    } catch (e: Throwable) {
      realm.cancelTransaction()
    } finally {
      realm.close()
    }
  }

  fun clearPendingSync() {
    val realm = Realm.getInstance(realmConfig)
    realm.beginTransaction()
    try {
      // Resets every favorite with a positive syncTime to 0; -1 entries keep their value.
      realm.where(DbFavorite::class.java).greaterThan("syncTime", 0L).findAll().forEach {
        it.syncTime = 0L
      }
      realm.commitTransaction()
    } catch (e: Throwable) {
      realm.cancelTransaction()
    } finally {
      realm.close()
    }
  }

  // Moves the newest favorites with syncTime -1 back to syncTime 0, up to a total of 300 counted ones.
  fun trimSyncQueue() {
    val realm = Realm.getInstance(realmConfig)
    val unsynced = countUnsynced()
    val limit = 300
    // Example: with 295 synced favorites the method returns at once; with 100 it resets up to 200
    // queued ones.
    if (unsynced > limit - 10) {
      realm.close()
      return
    }
    // count() avoids opening a transaction when nothing is at -1.
    val pending = realm.where(DbFavorite::class.java).equalTo("syncTime", -1L).count().toInt()
    if (pending == 0) {
      realm.close()
      return
    }
    realm.beginTransaction()
    try {
      realm.where(DbFavorite::class.java).equalTo("syncTime", -1L)
          .sort("addedTime", Sort.DESCENDING)
          .findAll()
          .take(limit - unsynced)
          .forEach {
            it.syncTime = 0L
          }
      realm.commitTransaction()
    } catch (e: Throwable) {
      realm.cancelTransaction()
    } finally {
      realm.close()
    }
  }

  fun applySyncTimes(articles: List<SyncedFavoriteModel>) {
    if (articles.isEmpty()) {
      return
    }
    // With duplicate ids, the later model's syncTime wins, because append replaces a key that is
    // already present.
    val map = SparseArray<SyncedFavoriteModel>(articles.size)
    val keys = Array(articles.size) { 0 }
    articles.forEachIndexed { index, model ->
      map.append(model.idArticle, model)
      keys[index] = model.idArticle
    }
    val realm = Realm.getInstance(realmConfig)
    realm.beginTransaction()
    // Favorites matching none of the keys stay unchanged.
    val favorites = realm.where(DbFavorite::class.java).`in`("id", keys).findAll()
    favorites.forEach {
      it.syncTime = map.get(it.id).syncTime
    }
    realm.commitTransaction()
    realm.close()
  }

  /**
   * fromCallable delays markSyncedAsRemoved until subscription, and its Boolean becomes the single
   * emitted item.
   */
  fun observeMarkSynced(): Observable<Boolean?> = Observable.fromCallable(this::markSyncedAsRemoved)

  /**
   * The id is captured now, but DeleteImagesFunction runs on the subscribing thread at
   * subscription.
   */
  fun observeRemoveFavorite(article: Article): Observable<Boolean> =
      Observable.just(article.id).map(DeleteImagesFunction)

  // Deletes the matching favorites, skipping the ids of newSynced, and returns how many there were.
  fun countSyncedUpdated(newSynced: List<SyncedFavoriteModel>): Int {
    val realm = Realm.getInstance(realmConfig)
    val list = newSynced.map { it.idArticle }.toTypedArray()
    realm.beginTransaction()
    // The -1 entries are never deleted, since both branches require syncTime >= 0. Example:
    // syncTimes 0, 5 and -1, with newSynced holding the id of the 5 entry, delete only the 0 entry
    // and return 1.
    val collection = if (list.isNotEmpty()) {
      realm.where(DbFavorite::class.java).greaterThanOrEqualTo("syncTime", 0L).not().`in`("id", list)
          .findAll()
    } else {
      realm.where(DbFavorite::class.java).greaterThanOrEqualTo("syncTime", 0L).findAll()
    }
    // The size is read before deleteAllFromRealm empties the results.
    val result = collection.size
    collection.deleteAllFromRealm()
    realm.commitTransaction()
    realm.close()
    return result
  }

  private fun markSyncedAsRemoved(): Boolean {
    val realm = Realm.getInstance(realmConfig)
    realm.beginTransaction()
    return try {
      val favorites = realm.where(DbFavorite::class.java).findAll()
      val deleted = if (favorites.size > 0) {
        for (favorite in favorites) {
          // Images are deleted first, while each favorite object is still valid to read.
          favorite.images.deleteAllFromRealm()
          // Only favorites with a positive syncTime leave a removal entry; unsent ones vanish
          // without a trace.
          if (favorite.syncTime > 0) {
            realm.copyToRealm(DbRemovedFavorite(favorite.id))
          }
        }
        // The result is deleteAllFromRealm's Boolean; an empty store returns false without
        // deleting anything.
        favorites.deleteAllFromRealm()
      } else {
        false
      }
      realm.commitTransaction()
      deleted
    } catch (e: Throwable) {
      Log.e(TAG, e.message, e)
      realm.cancelTransaction()
      false
    } finally {
      realm.close()
    }
  }

  fun countUnsynced(): Int {
    // Counts positive syncTime entries, which trimSyncQueue uses as its count against the 300
    // limit.
    return Realm.getInstance(realmConfig).where(DbFavorite::class.java).greaterThan("syncTime", 0L).count().toInt()
  }

  fun clearRemoved(): Boolean {
    val realm = Realm.getInstance(realmConfig)
    realm.beginTransaction()
    return try {
      realm.where(DbRemovedFavorite::class.java)
          .findAll()
          .deleteAllFromRealm()
      realm.commitTransaction()
      true
    } catch (e: Throwable) {
      Log.e(TAG, e.message, e)
      realm.cancelTransaction()
      false
    } finally {
      realm.close()
    }
  }

  /**
   * Deletes the removal entries for one article id and returns how many there were, or 0 if the
   * transaction fails and is rolled back.
   */
  object RemovedCountFunction : (Int) -> Int {
    override fun invoke(id: Int): Int {
      val realm = Realm.getInstance(realmConfig)

      realm.beginTransaction()
      return try {
        val removed = realm.where(DbRemovedFavorite::class.java).equalTo("idArticle", id).findAll()
        val count = removed.size
        if (removed.isNotEmpty()) {
          removed.deleteAllFromRealm()
        }
        realm.commitTransaction()
        count
      } catch (e: Throwable) {
        Log.e(TAG, e.message, e)
        realm.cancelTransaction()
        0
      } finally {
        realm.close()
      }
    }
  }

  fun observeRemovedCount(idArticle: Int): Observable<Int> {
    return Observable.just(idArticle).map(RemovedCountFunction)
  }

  fun observeMarkRemoved(idArticle: Int): Observable<Boolean> {
    return Observable.just(idArticle).map(MarkRemovedFunction(idArticle))
  }

  fun addFavorite(article: Article): Observable<Article> {
    // addedTime is stored in milliseconds, which FavoriteSyncComparator divides by 1000.
    return save(DbFavorite(article, System.currentTimeMillis()), null).map(ToArticleFunction)
  }

  /**
   * Records a removal entry for id only when that favorite exists, has a positive syncTime, and no
   * entry for removedId exists yet. observeMarkRemoved passes the same id for both, so an article
   * is never recorded twice. It returns true only when the entry was written.
   */
  class MarkRemovedFunction(val id: Int) : (Int) -> Boolean {
    override fun invoke(removedId: Int): Boolean {
      val realm = Realm.getInstance(realmConfig)
      val favorite = realm.where(DbFavorite::class.java).equalTo("id", id).findFirst()
      val empty = realm.where(DbRemovedFavorite::class.java).equalTo("idArticle", removedId).findAll().isEmpty()
      if (!empty || favorite == null) {
        realm.close()
        return false
      }
      if (favorite.syncTime <= 0L) {
        realm.close()
        return false
      }
      realm.beginTransaction()
      try {
        realm.copyToRealm(DbRemovedFavorite(id))
        realm.commitTransaction()
      } catch (e: Throwable) {
        Log.e(TAG, e.message, e)
        realm.cancelTransaction()
        return false
      } finally {
        realm.close()
      }
      return true
    }
  }

  fun saveAll(savingObjects: List<Any>): List<Any> {
    val realm = Realm.getInstance(realmConfig)
    realm.beginTransaction()
    try {
      @Suppress("UNCHECKED_CAST")
      realm.copyToRealm(savingObjects as List<RealmModel>)
      realm.commitTransaction()
    } catch (e: Exception) {
      Log.e(TAG, "realm save exception: " + e.message)
      realm.cancelTransaction()
    } finally {
      realm.close()
    }
    // The input list is returned even when the copy failed and was rolled back; a failure shows
    // only in the log.
    return savingObjects
  }

  /**
   * Calls deleteAllFromRealm() on each matching favorite's images, then deletes the favorites. Returns false when
   * none match or on failure.
   */
  internal object DeleteImagesFunction : (Int) -> Boolean {
    override fun invoke(id: Int): Boolean {
      val realm = Realm.getInstance(realmConfig)

      realm.beginTransaction()
      return try {
        val favorites = realm.where(DbFavorite::class.java).equalTo("id", id).findAll()
        val deleted = if (favorites.size > 0) {
          for (favorite in favorites) {
            favorite.images.deleteAllFromRealm()
          }
          favorites.deleteAllFromRealm()
        } else {
          false
        }
        realm.commitTransaction()
        deleted
      } catch (e: Throwable) {
        Log.e(TAG, e.message, e)
        realm.cancelTransaction()
        false
      } finally {
        realm.close()
      }
    }
  }

  internal object ToArticleFunction : (DbFavorite) -> Article {
    override fun invoke(favorite: DbFavorite): Article {
      return Article(favorite)
    }
  }

  // Newest first: by syncTime when set, else by addedTime in seconds.
  class FavoriteSyncComparator : Comparator<DbFavorite> {
    /**
     * Example: a has syncTime 0 and addedTime 5_000_000, giving 5000, and b has syncTime 4000.
     * compareValues(4000, 5000) is negative, so a sorts first.
     */
    override fun compare(a: DbFavorite, b: DbFavorite): Int {
      val av = if (a.syncTime > 0) a.syncTime else a.addedTime / 1000
      val bv = if (b.syncTime > 0) b.syncTime else b.addedTime / 1000
      return compareValues(bv, av)
    }
  }

  companion object {
    val TAG = "#MY ${FavoriteRepository::class.java.simpleName}"
  }
}
