package converter

import app.article.item.ArticleGroupItem
import app.article.item.FeedItem
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import com.zenlero.root.zenlero_android.category.model.Category

/**
 * One card per article. The cards are group items, so grids put two in a row; single-column
 * lists ignore the subtype.
 */
object DefaultArticleConverter : ArticleConverter {
    override fun convert(articles: List<Article>, categoryOf: (Int) -> Category?): List<FeedItem> =
            articles.map { ArticleGroupItem(withCategory(it, categoryOf)) }

    /**
     * An article whose category is unknown gets an empty category with id 0.
     */
    fun withCategory(article: Article, categoryOf: (Int) -> Category?): ArticleWithCategory =
            ArticleWithCategory(article, categoryOf(article.idCategory) ?: Category())
}
