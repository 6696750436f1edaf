package app.article.item

import com.zenlero.root.zenlero_android.article.model.Promo

/**
 * Promo carousel of the main feed, two promos a page.
 */
class ItemTypeSix(val promos: List<Promo>) : FeedItem()
