package article.detail.blocks

/**
 * One entry of the detail screen's content list.
 */
sealed class ArticleBlock
