/*
 * Shows the favorites list as large article cards, with an optional prompt to create an account
 * for sync. onBindViewHolder sends every position to bindItem, which binds the sync holder itself
 * and passes all other holders to ArticleFeedAdapter. View type 7 builds the sync prompt, and
 * every other type gets a FavoriteViewHolder. Dismissing the prompt goes through the presenter,
 * and removeSyncItem takes a leading header item out of the list.
 */
package app.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.article.item.ArticleHeaderItem
import app.article.item.FeedItem
import app.article.presenter.FavoritesArticlesPresenter
import app.rx.requireViewHolderView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.view.RegisterActivity
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

class FavoriteArticleAdapter(override val presenter: FavoritesArticlesPresenter,
                             articles: ArrayList<FeedItem>)
    : ArticleFeedAdapter(presenter, articles) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here returns only BaseViewHolder subclasses.
        bindItem(holder as BaseFeedAdapter.BaseViewHolder, position)
    }

    override fun bindItem(viewHolder: BaseFeedAdapter.BaseViewHolder, position: Int) {
        if (viewHolder is SyncViewHolder) {
            viewHolder.bind()
        } else {
            super.bindItem(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedAdapter.BaseViewHolder {
        return when (viewType) {
            7 -> {
                val itemSync = LayoutInflater.from(parent.context).inflate(R.layout.item_create_account_for_sync, parent, false)
                SyncViewHolder(itemSync)
            }
            else -> {
                val itemBig = LayoutInflater.from(parent.context).inflate(R.layout.item_article_big, parent, false)
                FavoriteViewHolder(itemBig)
            }
        }
    }

    /**
     * Returns early on an empty list, where first() would throw, and does nothing unless the first
     * item (where the presenter puts it) is an ArticleHeaderItem.
     */
    fun removeSyncItem() {
        if (items.isEmpty()) return
        val firstItem = items.first()
        if (firstItem is ArticleHeaderItem) {
            items.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    inner class FavoriteViewHolder(itemView: View) : ArticleBViewHolder(itemView) {
        override val itemType: String = "Favorite"

        /**
         * Overridden with an empty body, so the base holder's viewed-state refresh is skipped for
         * favorites.
         */
        override fun refreshViewedState() {}
        /**
         * Logs an ArticleViewed event with the article name and the "Favorite" type before the
         * presenter opens the article.
         */
        override fun openArticle(item: ArticleWithCategory) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("ArticleViewed")
                    .putString("name", item.article.name)
                    .putString("type", itemType))
            presenter.openArticle2(itemView.context, item)
        }
    }

    inner class SyncViewHolder(itemView: View) : BaseFeedAdapter.BaseViewHolder(itemView) {

        private val icSync: ImageView by requireViewHolderView(R.id.icSync)
        private val container: ViewGroup by requireViewHolderView(R.id.containerRegisterForSync)
        private val btnLater: Button by requireViewHolderView(R.id.btnDismissRegisterForSync)
        private val btnRegister: Button by requireViewHolderView(R.id.btnRegisterForSync)


        fun bind() {
            // The width is read inside post so that it is taken after layout, when the view has
            // been measured. It is converted from pixels to dp: for example, 1000 px at density
            // 3.0 gives about 333 dp, which is under 360, so the sync icon is hidden.
            container.post {
                val sizePx = container.width / itemView.context.resources.displayMetrics.density
                val isSmall = sizePx < 360
                icSync.visibility = if (isSmall) View.GONE else View.VISIBLE
            }
            // Both click listeners are set again on every bind, replacing the previous ones.
            btnLater.setOnClickListener {
                presenter.dismissSyncPrompt()
            }
            btnRegister.setOnClickListener {
                itemView.context.startActivity(Intent(itemView.context, RegisterActivity::class.java))
            }
        }
    }
}
