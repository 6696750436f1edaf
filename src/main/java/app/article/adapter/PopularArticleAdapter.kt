/*
 * Shows popular articles in the shared feed adapter, using the big article layout for every row.
 * Each row is a PopularArticleHolder, which relies on ArticleBViewHolder for binding and reports
 * its item type as "Popular".
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article.presenter.ArticlePresenter
import app.article.item.FeedItem
import com.zenlero.root.zenlero_android.R

class PopularArticleAdapter(private val mPresenter: ArticlePresenter, articles: ArrayList<FeedItem>)
    : ArticleFeedAdapter(mPresenter, articles) {

    override val presenter: ArticlePresenter
        get() = mPresenter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedAdapter.BaseViewHolder {
        // viewType is ignored, so every item gets the same layout.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_article_big, parent, false)
        return PopularArticleHolder(itemView)
    }

    inner class PopularArticleHolder(itemView: View) : ArticleFeedAdapter.ArticleBViewHolder(itemView) {
        override val itemType: String = "Popular"
    }
}
