/*
 * Keeps one in-memory list of authors that each update replaces wholesale; getAuthors hands out
 * that same backing list, not a copy.
 */
package app.author

import com.zenlero.root.zenlero_android.author.model.Author

class AuthorCache {
    private val cachedAuthors = ArrayList<Author>()

    fun getAuthors(): List<Author> = cachedAuthors

    fun updateAuthors(newAuthors: List<Author>) {
        cachedAuthors.clear()
        cachedAuthors.addAll(newAuthors)
    }

    companion object {
        private val TAG = "#MY " + AuthorCache::class.java.simpleName
    }
}
