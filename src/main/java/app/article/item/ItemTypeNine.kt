package app.article.item

/**
 * Skeleton row shown until the recommendations arrive.
 */
class ItemTypeNine : FeedItem()
