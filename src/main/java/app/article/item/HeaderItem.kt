package app.article.item

import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

/**
 * Full-width big card that opens a block of the main feed.
 */
class HeaderItem(article: ArticleWithCategory) : ArticleItem(article)
