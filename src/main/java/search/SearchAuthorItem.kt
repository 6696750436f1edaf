/*
 * Wraps an Author so SearchAdapter can hold it as a FeedItem and show it as an author row.
 */
package search

import com.zenlero.root.zenlero_android.author.model.Author
import app.article.item.FeedItem

class SearchAuthorItem(private val author: Author) : FeedItem() {
    private val itemType: String = "author"

    fun getAuthor(): Author {
        return author
    }
}
