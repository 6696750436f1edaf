/*
 * Shows the user's favorite articles with a toolbar menu for syncing and deleting them. The sync
 * item starts FavoriteSyncService or opens registration, depending on whether
 * FavoritesArticlesPresenter reports authorization; the delete-all item shows only while there are
 * items. The presenter reports back through setArticles, onSynced, onSyncError and
 * onAllFavoritesRemoved. These switch between the list and the empty container, refresh the menu
 * and tell the activity component's main view to refresh or retry. setupRecycler has to run first,
 * because it inflates the toolbar menu and caches its items. One progress dialog is created on
 * demand, hidden after a sync and dismissed with the view.
 */
package app.article.list

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.FavoriteArticleAdapter
import app.article.item.FeedItem
import app.article.presenter.ArticlePresenter
import app.article.presenter.FavoritesArticlesPresenter
import ui.helpers.AppComponent as ActivityComponent
import extensions.resolveColor
import app.rx.ThemeUtils
import app.rx.requireFragmentView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.view.RegisterActivity
import com.zenlero.root.zenlero_android.article.FavoriteSyncService

/**
 * Favorites list with a toolbar menu for syncing and deleting all favorites. The presenter is
 * created with the fragment, so setupRecycler and updateMenu can cast it to FavoritesArticlesPresenter.
 */
class FavoriteArticlesFragment(
    private val activityComponentLazy: Lazy<ActivityComponent>
) : ArticleListFragment(), ArticleListView {

    private val toolbar: Toolbar by requireFragmentView(R.id.article_favorite_toolbar)
    private val noDataContainer: View by requireFragmentView(R.id.article_favorite_empty_container)
    private val noDataButton: Button by requireFragmentView(R.id.favorite_empty_btn)

    /**
     * Stored by onCreateOptionsMenu; updateMenu reads toolbar.menu instead.
     */
    private var menu: Menu? = null
    /**
     * Created once by showSyncProgress and reused across syncs until onDestroyView dismisses and
     * clears it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Both items are looked up in setupRecycler after the toolbar menu is inflated, so they stay
     * null until then.
     */
    private var syncItem: MenuItem? = null
    private var deleteAllItem: MenuItem? = null

    private val viewModel by lazy { activityComponentLazy.value }
    private val mainView by lazy { viewModel.mainView() }

    /**
     * Created with the fragment, so the casts to FavoritesArticlesPresenter below succeed.
     */
    override var presenter: ArticlePresenter = FavoritesArticlesPresenter(this)

    /**
     * The menu is updated first so that the delete-all item tracks the new list, even when it is
     * empty and the method returns early.
     */
    override fun setArticles(articles: List<FeedItem>) {
        updateMenu(articles.isNotEmpty())
        if (articles.isEmpty()) {
            showEmptyState()
            return
        } else {
            showList()
        }
        // With 3 or more favorites the main view refreshes; with 1 or 2 it retries. An empty list
        // returned above and reaches neither call.
        if (articles.size >= MIN_FAV_TO_REFRESH_PROFILE) {
            mainView.onRefresh()
        } else {
            mainView.onRetry()
        }
        super.displayArticles(articles)
    }

    override fun onAuthorized() {
        // Before setupList runs, articleAdapter is null and counts as having no items.
        val adapterHasItems = articleAdapter?.hasItems() ?: false
        updateMenu(adapterHasItems)
        hideSyncPrompt()
    }

    override fun hideSyncPrompt() {
        articleAdapter?.apply {
            if (this is FavoriteArticleAdapter) {
                removeSyncItem()
            }
        }
    }

    override fun onSynced() {
        // The 500 ms delay keeps the progress dialog on screen briefly even when the sync finishes
        // at once.
        scheduleHideProgress()
        showToast("Статьи успешно синхронизированы!", 1)
    }

    override fun onSyncError() {
        scheduleHideProgress()
        showToast("Ошибка при синхронизации избранного", 1)
    }

    override fun onAllFavoritesRemoved() {
        showEmptyState()
        mainView.onRetry()
        showToast("Избранные статьи успешно удалены", 1)
        updateMenu(false)
    }

    private fun scheduleHideProgress() {
        // The no-argument Handler posts to the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler().postDelayed({ hideProgressDialog() }, 500)
    }

    private fun hideProgressDialog() {
        // hide() keeps the dialog so showSyncProgress can show it again; it is only dismissed in
        // onDestroyView.
        progressDialog?.hide()
    }

    /**
     * The sync item is visible in both branches; only its title and click action depend on
     * authorization. The delete-all item's visibility depends on hasItems.
     */
    private fun updateMenu(hasItems: Boolean) {
        // Relies on R.menu.favorites_menu having been inflated into the toolbar by setupRecycler.
        val menu = toolbar.menu
        if (presenter is FavoritesArticlesPresenter) {
            val syncItem = menu.findItem(R.id.action_sync)
            val action: ((MenuItem) -> Boolean)

            if ((presenter as FavoritesArticlesPresenter).isAuthorized()) {
                syncItem.isVisible = true
                syncItem.title = "Синхронизировать"
                action = { onSyncClick(it) }
            } else {
                syncItem.isVisible = true
                syncItem.title = "Создать аккаунт"
                action = { onCreateAccountClick(it) }
            }

            syncItem.setOnMenuItemClickListener(action)
        }
        // Nothing happens while deleteAllItem is null, for example when onCreateOptionsMenu or
        // setUserVisibleHint runs before setupRecycler.
        deleteAllItem?.apply {
            if (hasItems) {
                isVisible = true
                setOnMenuItemClickListener { onDeleteAllClick(it) }
            } else {
                isVisible = false
            }
        }
    }

    private fun onSyncClick(item: MenuItem): Boolean {
        showSyncProgress()
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("SyncFavoritesByButtonStarted"))
        activity?.startService(Intent(activity, FavoriteSyncService::class.java))
        return true
    }

    private fun onCreateAccountClick(item: MenuItem): Boolean {
        activity?.let { RegisterActivity.start(it) }
        return true
    }

    private fun onDeleteAllClick(item: MenuItem): Boolean {
        showDeleteAllDialog()
        return true
    }

    private fun showDeleteAllDialog() {
        // Not cancelable, so the dialog closes only through one of its two buttons.
        val dialog = AlertDialog.Builder(activity)
            .setTitle("Удалить все избранные статьи?")
            .setMessage("Удаленные статьи будет невозможно восстановить.")
            .setCancelable(false)
            .setPositiveButton("Удалить", { dialog, which -> onDeleteConfirmed(dialog, which) })
            .setNegativeButton("Отмена", { dialog, which -> onDeleteCancelled(dialog, which) })
            .create()
        dialog.show()
        // Button colors are applied after show(), because an AlertDialog's buttons only exist once
        // it has been shown.
        val primaryColor = ctx?.let {
            ThemeUtils.resolveThemeAttribute(
                it,
                R.attr.colorPrimary
            )
        }
        val grayColor = ctx?.let { ThemeUtils.resolveThemeAttribute(it, android.R.attr.textColor) }
        primaryColor?.let {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(primaryColor)
            // Both colors are resolved from the same ctx, so when primaryColor is present
            // grayColor was resolved too.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(grayColor as Int)
        }
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        (presenter as FavoritesArticlesPresenter).removeAllFavorites()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {}

    private fun showEmptyState() {
        articles_recycler_view.visibility = View.GONE
        noDataContainer.visibility = View.VISIBLE
        // Replaces any earlier listener, so repeated empty states do not stack handlers.
        noDataButton.setOnClickListener { onRetryClick(it) }
    }

    private fun showList() {
        articles_recycler_view.visibility = View.VISIBLE
        noDataContainer.visibility = View.GONE
    }

    private fun onRetryClick(view: View) {
        viewModel.navigator().openFeed()
    }

    private fun showSyncProgress() {
        // The dialog is only built while the fragment is attached, because it needs the activity.
        if (progressDialog == null && activity != null) {
            progressDialog = ProgressDialog(activity, R.style.MyProgressDialog)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setMessage("Синхронизация избранных...")
        }
        activity?.apply {
            progressDialog?.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Updating the menu here makes its state right as soon as the options menu is created.
        this.menu = menu
        val adapterHasItems = articleAdapter?.hasItems() ?: false
        updateMenu(adapterHasItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fr_article_list_favorite, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed and cleared so that a new view builds a fresh dialog bound to the current
        // activity.
        progressDialog?.dismiss()
        progressDialog = null
        // Leaving the favorites screen tells the main view to refresh.
        mainView.onRefresh()
    }

    override fun setupRecycler(recyclerView: RecyclerView) {
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
        // A span count of 1 gives a single-column list.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)

        articleAdapter = FavoriteArticleAdapter(presenter as FavoritesArticlesPresenter, arrayListOf())
        recyclerView.adapter = articleAdapter
        // Pull-to-refresh is turned off; reload() at the end loads the data.
        mSwipeLayout.isEnabled = false

        // Must come before the findItem calls below, or they would find no items.
        toolbar.inflateMenu(R.menu.favorites_menu)
        toolbar.overflowIcon?.apply {
            val color = resolveColor(toolbar.context, R.attr.textPrimaryColor)
            setTint(color)
        }

        syncItem = toolbar.menu.findItem(R.id.action_sync)
        deleteAllItem = toolbar.menu.findItem(R.id.action_delete_all)

        reload()
    }

    override fun scrollToTop() {}

    /**
     * Recomputes the menu each time the page becomes visible, because authorization or the item
     * count may have changed while it was hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val adapterHasItems = articleAdapter?.hasItems() ?: false
            updateMenu(adapterHasItems)
        }
    }

    override fun showEmptyFragment() {
        // The main view is told to retry before the base class shows its empty state.
        mainView.onRetry()
        super.showEmptyFragment()
    }

    companion object {
        private val TAG = "#MY " + FavoriteArticlesFragment::class.java.simpleName
        /**
         * Threshold used by setArticles to choose between onRefresh and onRetry.
         */
        private const val MIN_FAV_TO_REFRESH_PROFILE = 3
    }
}
