package app.article.list

import app.article.item.FeedItem
import com.zenlero.root.zenlero_android.main.view.ProgressView

/**
 * What the list presenters call on their screen.
 */
interface ArticlesView : ProgressView {

    /**
     * Replaces the whole list.
     */
    fun setArticles(articles: List<FeedItem>)

    /**
     * Appends a loaded page to the list.
     */
    fun addArticles(articles: List<FeedItem>) {
        // override
    }

    /**
     * The list could not be loaded; msg is shown to the user.
     */
    fun showError(msg: String)

    /**
     * Shows the subscription banner over the list.
     */
    fun showPaywall() {
        // override
    }

    fun inject() {
        // override
    }
}
