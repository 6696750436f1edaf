package converter

import app.article.item.FeedItem
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.category.model.Category

/**
 * Turns loaded articles into list rows. categoryOf looks up an article's category by id.
 */
interface ArticleConverter {
    fun convert(articles: List<Article>, categoryOf: (Int) -> Category?): List<FeedItem>
}
