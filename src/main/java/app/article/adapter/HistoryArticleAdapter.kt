/*
 * Lists viewing history, inflating the large article card for every item. The second parameter of
 * onCreateViewHolder carries the view type, but the value is ignored, so all rows share one
 * holder. HistoryViewHolder skips the base viewed-state refresh and, when an article is opened,
 * logs an ArticleViewed event typed "History" before the presenter opens it.
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article.item.FeedItem
import app.article.presenter.ArticlePresenter
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

class HistoryArticleAdapter(presenter: ArticlePresenter,
                            articles: ArrayList<FeedItem>)
    : ArticleFeedAdapter(presenter, articles) {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseFeedAdapter.BaseViewHolder {
        val itemBig = LayoutInflater.from(parent.context).inflate(R.layout.item_article_big, parent, false)
        return HistoryViewHolder(itemBig)
    }

    inner class HistoryViewHolder(itemView: View) : ArticleBViewHolder(itemView) {
        override val itemType: String = "History"

        /**
         * The empty body means history cards never run the base viewed-state refresh.
         */
        override fun refreshViewedState() {}
        override fun openArticle(item: ArticleWithCategory) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("ArticleViewed")
                    .putString("name", item.article.name)
                    .putString("type", itemType))
            presenter.openArticle2(itemView.context, item)
        }
    }

    companion object {
        private val TAG = "#MY " + HistoryArticleAdapter::class.java.simpleName
    }
}
