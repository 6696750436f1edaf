/*
 * Holds a header's text; SearchAdapter gives this item view type 10.
 */
package search

import app.article.item.FeedItem

class SearchTagItem (private val searchTag: String) : FeedItem() {

    fun getSearchTag(): String {
        return searchTag
    }
}
