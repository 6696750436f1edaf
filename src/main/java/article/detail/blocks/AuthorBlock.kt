/*
 * Content-list entry for the author card, bound by ContentAdapter's author holder.
 */
package article.detail.blocks

import com.zenlero.root.zenlero_android.author.model.Author

data class AuthorBlock(val author: Author) : ArticleBlock()
