/*
 * Synchronizes the signed-in user's favorite articles with the server on an IntentService worker
 * thread. It pushes locally added and removed ids, or only pulls the list when neither exists. It
 * then stores the returned sync data and loads missing articles in portions, saving them to the
 * FavoriteRepository and through FavoritesSyncManager. Its exits report back through
 * onSyncCompleted or publishSyncError. All Rx work runs on the trampoline scheduler, which keeps
 * callbacks on the calling thread.
 */
package com.zenlero.root.zenlero_android.article

import android.app.IntentService
import android.content.Intent
import android.util.Log
import android.util.SparseArray
import account2.AccountManager
import app.article.model.FavoritesSyncManager
import app.realm.FavoriteRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.SyncedFavoriteModel
import com.zenlero.root.zenlero_android.db.entities.DbFavorite
import com.zenlero.root.zenlero_android.main.model.ReqFavoriteSync
import com.zenlero.root.zenlero_android.net.api.ArticlesApi
import com.zenlero.root.zenlero_android.net.api.FavoriteApi
import rx.schedulers.Schedulers
import javax.inject.Inject

class FavoriteSyncService : IntentService(FavoriteSyncService::class.java.simpleName) {

    @Inject
    lateinit var favoriteApi: FavoriteApi

    @Inject
    lateinit var articleApi: ArticlesApi

    @Inject
    lateinit var accountDataManager: AccountManager

    @Inject
    lateinit var favoriteManager: FavoritesSyncManager

    private val favoriteStorage: FavoriteRepository = FavoriteRepository()

    init {
        // Injection runs in the constructor, so App.injector must already exist; App.onCreate
        // builds it before any service is created.
        App.injector.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Early exits still call onSyncCompleted, or publishSyncError for a refused sync, so the
        // manager learns that this run ended.
        if (intent == null) {
            Log.e(TAG, "null intent on sync favorite")
            favoriteManager!!.onSyncCompleted()
            return
        }

        val uuid = accountDataManager!!.user?.uuid
        // A user with a uuid but a null email passes this check, because the safe call yields null
        // rather than true; only a missing uuid or a blank email stops the sync.
        if (uuid == null || accountDataManager.user?.email?.isBlank() == true) {
            FirebaseCrashlytics.getInstance().log("try to sync favorites for not authorized user")
            favoriteManager!!.onSyncCompleted()
            return
        }

        val favorites = favoriteStorage!!.getUnsyncedFavorites()
        val favoriteIdsForSync = favorites.map { it.id }.toTypedArray()
        val remFavoritedIdsForSync = favoriteStorage.getRemovedIds()
        // With nothing queued in either direction, the run only pulls the server list; otherwise
        // it pushes both id arrays in one ReqFavoriteSync.
        val syncObservable = if (favoriteIdsForSync.isEmpty() && remFavoritedIdsForSync.isEmpty())
            favoriteApi!!.getFavorites(uuid)
        else
            favoriteApi!!.syncFavorites(uuid, ReqFavoriteSync(favoriteIdsForSync, remFavoritedIdsForSync))
        val fetchWork = syncObservable
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())

        fetchWork.subscribe(
                { response ->
                    // Only codes 0 and 101 are processed, and 101 additionally marks a pending
                    // sync. Another code is a refused sync: the queued removals stay for the next one.
                    if (response.code != 0 && response.code != 101) {
                        favoriteManager!!.publishSyncError(response.message ?: "")
                        return@subscribe
                    }
                    // Queued removals are cleared only once the server has answered with code 0 or
                    // 101, even if that response then carries no data.
                    favoriteStorage.clearRemoved()

                    val data = response.data
                    if (data == null) {
                        favoriteManager!!.onSyncCompleted()
                        return@subscribe
                    }

                    if (response.code == 101)
                        favoriteStorage.markPendingSync()

                    // If any synced entries are reported as updated, the manager's favorites are
                    // all removed before the sync times are applied and the articles reloaded.
                    val countModified = favoriteStorage.countSyncedUpdated(data)
                    if (countModified > 0)
                        favoriteManager!!.removeAllFavorites()


                    favoriteStorage.applySyncTimes(data)

                    onSyncedFavoritesReceived(this, data)

                    // Trimmed last, after loadFavoriteArticles has already called onSyncCompleted
                    // on the manager.
                    favoriteStorage.trimSyncQueue()
                }
        ) { e -> onSyncFavoritesError(this, e) }
    }

    private fun loadFavoriteArticles(modelList: List<SyncedFavoriteModel>) {
        // Only models whose articles are not yet stored are fetched. The SparseArray maps each
        // article id to its model, so every returned article can find its sync time.
        val favoriteModelsForLoad = favoriteStorage!!.filterNotFavorite(modelList)
        val favoritesForLoadSyncMap = SparseArray<SyncedFavoriteModel>(favoriteModelsForLoad.size)
        for (syncedFavoriteModel in favoriteModelsForLoad)
            favoritesForLoadSyncMap.append(syncedFavoriteModel.idArticle, syncedFavoriteModel)

        if (!favoriteModelsForLoad.isEmpty()) {
            Log.d(TAG, favoriteModelsForLoad.size.toString() + " favorites will be loaded: " + favoriteModelsForLoad.map(SyncedFavoriteModel::idArticle))

            // articles are requested in portions of 50 ids
            val chunks = favoriteModelsForLoad
                    .mapIndexed { i, syncedFavoriteModel -> Pair(i, syncedFavoriteModel.idArticle) }
                    .groupBy { it.first / 50 }
                    .map { it.value.map { it.second } }

            // For example, 120 ids get indices 0..119, and grouping by index / 50 gives portions
            // of 50, 50 and 20 ids, which are requested one after another.
            for (ids in chunks) {
                // Strips the brackets and spaces from the list's text, so [3, 7, 12] is sent as
                // "3,7,12".
                val idsParam = ids.toString().replace("[", "").replace("]", "").replace(" ", "")
                Log.d(TAG, "start load portion, ids = " + idsParam)
                val work = articleApi!!.getByIds(idsParam)
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(Schedulers.trampoline())

                // A portion is saved only when its code is 0 and its data is non-empty; any other
                // response is passed over and the loop continues.
                work.subscribe({ apiResponse ->
                    if (apiResponse.code == 0 && apiResponse.data!!.isNotEmpty()) {
                        favoriteStorage.saveAll(apiResponse.data.map {
                            // The model's syncTime is passed twice: multiplied by 1000 as the
                            // second argument and unchanged as the third.
                            DbFavorite(it, favoritesForLoadSyncMap[it.id].syncTime * 1000, favoritesForLoadSyncMap[it.id].syncTime)
                        })

                        favoriteManager!!.saveAllFavorites(apiResponse.data)
                    }
                }) { e -> onArticlesLoadError(this, e) }

                Log.d(TAG, "end load portion")
            }
        } else
            Log.d(TAG, "all articles already exists")

        // Reached after the loop whether or not a portion failed, so onSyncCompleted can come
        // after a publishSyncError from onArticlesLoadError.
        favoriteManager!!.onSyncCompleted()
    }

    companion object {
        private val TAG = "#MY " + FavoriteSyncService::class.java.simpleName

        private fun onSyncedFavoritesReceived(service: FavoriteSyncService, modelList: List<SyncedFavoriteModel>) {
            service.loadFavoriteArticles(modelList)
        }

        private fun onArticlesLoadError(service: FavoriteSyncService, e: Throwable) {
            service.favoriteManager.publishSyncError(e.message ?: "")
            Log.e(TAG, e.message, e)
        }

        private fun onSyncFavoritesError(service: FavoriteSyncService, e: Throwable) {
            service.favoriteManager.publishSyncError(e.message ?: "")
            Log.e(TAG, e.message, e)
        }
    }
}
