package search

import app.article.item.FeedItem
import app.article.list.ArticlesView
import com.zenlero.root.zenlero_android.author.model.Author

/**
 * The search screen: matching authors and matching articles.
 */
interface ArticleSearchView : ArticlesView {
    fun showAuthors(authors: List<Author>)

    fun showArticles(articles: List<FeedItem>)
}
