package app.article.item

/**
 * YoMoney payment banner at the top of the main feed.
 */
class ItemTypeTwelve : FeedItem()
