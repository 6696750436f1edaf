/*
 * Copies a list of articles into a new ArrayList, and can be passed directly as a function, for
 * example to an Rx map step.
 */
package app.article.presenter

import com.zenlero.root.zenlero_android.article.model.Article

internal object ArrayListMapper : (List<Article>) -> ArrayList<Article> {
    fun toArrayList(list: List<Article>): ArrayList<Article> {
        return ArrayList(list)
    }

    override fun invoke(list: List<Article>) = toArrayList(list)

}
