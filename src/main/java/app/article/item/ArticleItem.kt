package app.article.item

import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

/**
 * One article card: the article together with its category.
 */
open class ArticleItem(val article: ArticleWithCategory) : FeedItem()
