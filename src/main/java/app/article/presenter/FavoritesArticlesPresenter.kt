/*
 * Presents the user's favorites, which come from FavoriteRepository instead of the paged api. Each
 * load reads the favorites once, converts them and shows them as a full replacement. onCreate
 * opens two long-lived subscriptions, one to favorite events and one to account events. They are
 * kept in their own fields, apart from subscriptions, and released in onDestroy. Any favorite save
 * or removal event triggers a fresh load. reload and showLoading both take the same path.
 */
package app.article.presenter

import android.os.Bundle
import android.util.Log
import account.FavoriteRepository
import account2.AccountManager
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import converter.ArticleConverter
import converter.DefaultArticleConverter
import app.article.item.ArticleHeaderItem
import app.article.list.ArticleListView
import app.article.model.FavoritesSyncManager
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity
import com.zenlero.root.zenlero_android.article.model.Article
import rx.Subscription

class FavoritesArticlesPresenter(override val view: ArticleListView) : ArticlePresenter(view) {
    override val articleFilter: ArticleConverter = DefaultArticleConverter
    override val detailType: ArticleDetailBaseActivity.Companion.OpenFrom
        get() = ArticleDetailBaseActivity.Companion.OpenFrom.UNEXPECTED
    private val favoritesRepository: FavoriteRepository = FavoriteRepository()
    private var syncSubscription: Subscription? = null
    private var authSubscription: Subscription? = null

    /**
     * The repository result is copied into an ArrayList before it is shown. Success always passes
     * refresh = true, so the whole list is replaced. An error logs and calls
     * refreshArticles(true).
     */
    private fun loadFavorites() {
        subscriptions.add(
            favoritesRepository
                .loadFavoritesOnce()
                .map { it.toCollection(ArrayList()) }
                .compose(RxTransformers.applySchedulers())
                .subscribe({ list ->
                    showArticles(true, list)
                }, {
                    Log.e(TAG, it.message, it)
                    refreshArticles(true)
                })
        )
    }

    /**
     * On success it logs the FavoritesRemoveAll analytics event and tells the view. The list is
     * not reloaded by this method. Errors are only logged.
     */
    fun removeAllFavorites() {
        subscriptions.add(
            favoritesRepository.removeAll()
                .compose(RxTransformers.applySchedulers())
                .subscribe({
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("FavoritesRemoveAll"))
                    view.onAllFavoritesRemoved()
                }, {
                    Log.e(TAG, it.message, it)

                })
        )
    }

    override fun markArticleRead(article: Article) {
        // Intentionally empty.
    }

    override fun showArticles(refresh: Boolean, articles: List<Article>) {
        val items = articleManager.convertArticles(articles, articleFilter)
        // The header appears only above 20 favorites, and only when the account has no email and
        // the prompt is still pending. Example: 21 favorites for an unauthorized user with the
        // prompt pending gives 22 items, with the header at index 0. With 20 favorites, no header
        // is added.
        if (articles.size > 20) {
            if (!isAuthorized() && isSyncPromptPending())
                items.add(0, ArticleHeaderItem())
        }
        // loadFavorites always passes true here, so on this screen addArticles is reached only if
        // another caller passes false.
        if (refresh)
            view.setArticles(items)
        else
            view.addArticles(items)
    }

    fun dismissSyncPrompt() {
        // Marks the sync prompt as done in the local sync preferences and notifies the view. The
        // list itself is not reloaded here.
        favoritesRepository.favoriteManager.syncPreferences.markAccountCreated()
        view.hideSyncPrompt()
    }

    /**
     * Authorization here means only that the account manager reports an email.
     */
    fun isAuthorized(): Boolean = favoritesRepository.accountManager.hasEmail

    /**
     * Stays true until dismissSyncPrompt calls markAccountCreated on the same sync preferences.
     */
    fun isSyncPromptPending(): Boolean = !favoritesRepository.favoriteManager.syncPreferences.isAccountCreated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncSubscription = favoritesRepository.favoriteManager.events
            .compose(RxTransformers.applySchedulers())
            .subscribe({
                when (it.type) {
                    // All four mutation events reload the full list from the repository rather
                    // than patching the shown items.
                    FavoritesSyncManager.FavoriteEventType.SAVED,
                    FavoritesSyncManager.FavoriteEventType.REMOVED,
                    FavoritesSyncManager.FavoriteEventType.SAVED_ALL,
                    FavoritesSyncManager.FavoriteEventType.REMOVED_ALL -> loadFavorites()

                    FavoritesSyncManager.FavoriteEventType.SYNCED -> view.onSynced()

                    // Sync outcomes only notify the view. They do not reload the list.
                    FavoritesSyncManager.FavoriteEventType.SYNC_ERROR -> view.onSyncError()

                    else -> {}
                }
            }, {
                Log.e(TAG, it.message, it)
            })
        // Only REGISTERED and AUTHORIZED reach the view. Every other account event type is
        // ignored, and errors are only logged.
        authSubscription = favoritesRepository.accountManager.events
            .compose(RxTransformers.applySchedulers())
            .subscribe({
                when (it.type) {
                    AccountManager.Companion.EventType.REGISTERED,
                    AccountManager.Companion.EventType.AUTHORIZED -> view.onAuthorized()

                    else -> {}
                }
            }, {
                Log.e(TAG, it.message, it)
            })
    }

    override fun reload() {
        loadFavorites()
    }

    override fun showLoading() {
        loadFavorites()
    }

    /**
     * Runs the base cleanup first, then releases the two event subscriptions opened in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        authSubscription?.unsubscribe()
        authSubscription = null
        syncSubscription?.unsubscribe()
        syncSubscription = null
    }

    companion object {
        private val TAG = "#MY " + FavoritesArticlesPresenter::class.java.simpleName
    }
}
