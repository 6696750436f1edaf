package app.article.item

/**
 * "Create an account to sync favourites" row at the top of the favourites list.
 */
class ArticleHeaderItem : FeedItem()
