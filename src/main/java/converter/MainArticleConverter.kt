package converter

import app.article.item.ArticleGroupItem
import app.article.item.FeedItem
import app.article.item.HeaderItem
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.category.model.Category

/**
 * Main feed layout: repeating blocks of one big card followed by four half-width cards (two rows
 * of two). Pages of 20 and 10 articles are whole blocks.
 */
object MainArticleConverter : ArticleConverter {
    private const val BLOCK_SIZE = 5

    override fun convert(articles: List<Article>, categoryOf: (Int) -> Category?): List<FeedItem> =
            articles.mapIndexed { index, article ->
                val item = DefaultArticleConverter.withCategory(article, categoryOf)
                if (index % BLOCK_SIZE == 0) HeaderItem(item) else ArticleGroupItem(item)
            }
}
