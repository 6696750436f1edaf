package app.article.item

/**
 * One row of an article list. The adapters pick the view type from the subclass.
 */
abstract class FeedItem
