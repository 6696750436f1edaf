/*
 * Broadcasts favorite-article changes and sync outcomes on one Rx subject, and decides when a
 * background favorites sync should start. Callers push events through the save, remove and publish
 * methods, and any subscriber to events receives them. The sync-enabled flag, the account flag and
 * the last sync time live in the private shared preferences file favoritesPreferences, which is
 * read on every call rather than cached. startPlannedSync asks SyncPreferences.shouldSync and
 * checks the enabled flag, then starts FavoriteSyncService and stamps the time; onSyncCompleted
 * stamps it again.
 */
package app.article.model

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.FavoriteSyncService
import com.zenlero.root.zenlero_android.article.model.Article
import app.realm.FavoriteRepository
import rx.subjects.PublishSubject

class FavoritesSyncManager {

    /**
     * A PublishSubject replays nothing, so a subscriber misses every event emitted before it
     * subscribed.
     */
    val events = PublishSubject.create<Event>()
    val syncPreferences = SyncPreferences()

    fun removeFavorite(favorite: Article) {
        events.onNext(Event(FavoriteEventType.REMOVED, favorite))
    }

    fun saveFavorite(favorite: Article) {
        events.onNext(Event(FavoriteEventType.SAVED, favorite))
    }

    fun removeAllFavorites() {
        events.onNext(Event(FavoriteEventType.REMOVED_ALL, Any()))
    }

    fun saveAllFavorites(articles: List<Article>) {
        // An empty list emits nothing, so subscribers never receive a SAVED_ALL event without
        // articles.
        if (articles.isNotEmpty()) {
            events.onNext(Event(FavoriteEventType.SAVED_ALL, articles))
        }
    }

    fun publishSyncError(msg: String) {
        events.onNext(Event(FavoriteEventType.SYNC_ERROR, msg))
    }


    fun onSyncCompleted() {
        events.onNext(Event(FavoriteEventType.SYNCED, Any()))
        // Stamping the time here also pushes the next planned sync at least a day out.
        syncPreferences.updateLastSyncTime()
    }

    fun isSyncEnabled(): Boolean {
        return App.context
            .getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE)
            .getBoolean("KEY_IS_SYNC_ENABLED", true)
    }

    fun setSyncEnabled(enabled: Boolean) {
        App.context
            .getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("KEY_IS_SYNC_ENABLED", enabled).apply()
    }

    fun startPlannedSync() {
        if (syncPreferences.shouldSync() && isSyncEnabled()) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("PlannedSyncStarted"))
            App.context.startService(Intent(App.context, FavoriteSyncService::class.java))
            // The time is stamped as soon as the service is started, not when it finishes, so
            // another planned sync stays blocked for a day whatever the service's outcome.
            syncPreferences.updateLastSyncTime()
        }
    }

    /**
     * data is non-null, so REMOVED_ALL and SYNCED carry a placeholder Any(); the real payload is
     * an Article for SAVED and REMOVED, a List for SAVED_ALL and a String for SYNC_ERROR.
     */
    data class Event(val type: FavoriteEventType, val data: Any)

    enum class FavoriteEventType { SAVED_ALL, SAVED, REMOVED_ALL, REMOVED, SYNCED, SYNC_ERROR }

    inner class SyncPreferences {

        fun markAccountCreated() {
            App.context
                .getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("KEY_CREATE_ACCOUNT_FOR_SYNC_COMPLETED", true)
                .apply()
        }

        fun isAccountCreated(): Boolean {
            // Reads false until markAccountCreated has run once.
            return App.context
                .getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE)
                .getBoolean("KEY_CREATE_ACCOUNT_FOR_SYNC_COMPLETED", false)
        }

        // Sync is due once at least 5 items are pending and the last sync is older than a day
        fun shouldSync(): Boolean {
            // The count query runs on each call; with 4 unsynced favorites a sync is never due,
            // however old the last one is.
            val unsynced = FavoriteRepository().countUnsynced() >= 5
            // A missing stamp reads as 0, so the age test passes on first run; with a stamp of
            // 1,000 ms and a day of 86,400,000 ms, a sync is due only once now exceeds 86,401,000.
            val needUpdate = App.context.getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE)
                .getLong("KEY_LAST_SYNC_TIME", 0) + DateUtils.DAY_IN_MILLIS < System.currentTimeMillis()
            return unsynced && needUpdate
        }

        fun updateLastSyncTime() {
            App.context.getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE)
                .edit().putLong("KEY_LAST_SYNC_TIME", System.currentTimeMillis()).apply()
        }
    }

    companion object {
        private val TAG = "#MY " + FavoritesSyncManager::class.java.simpleName
    }
}
