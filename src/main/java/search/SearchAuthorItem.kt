package search

import com.zenlero.root.zenlero_android.author.model.Author
import items.FeedItem

/**
 * One author row. SearchAdapter gives it view type 11.
 */
class SearchAuthorItem(private val author: Author) : FeedItem() {
    private val itemType: String = "author"

    fun getAuthor(): Author {
        return author
    }
}
