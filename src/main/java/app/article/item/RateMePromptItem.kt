package app.article.item

/**
 * The "loading more" row kept at the end of a paging list.
 */
class RateMePromptItem : FeedItem()
