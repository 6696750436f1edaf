package app.article.item

/**
 * The rate-me card of the main feed.
 */
class SeparatorItem : FeedItem()
