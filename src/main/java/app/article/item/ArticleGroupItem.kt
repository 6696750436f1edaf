package app.article.item

import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

/**
 * Half-width card; two of them share a row of the grid.
 */
class ArticleGroupItem(article: ArticleWithCategory) : ArticleItem(article)
