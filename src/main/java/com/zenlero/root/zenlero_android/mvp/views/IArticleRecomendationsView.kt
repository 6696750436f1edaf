/*
 * A single render callback for a list of articles. It does not extend IView, and it carries a log
 * tag built from its own name.
 */
package com.zenlero.root.zenlero_android.mvp.views

import com.zenlero.root.zenlero_android.models.Article

interface IArticleRecomendationsView  {

    fun render(articles: ArrayList<Article>)

    companion object {
        val TAG: String = "#MY " + IArticleRecomendationsView::class.java.simpleName
    }
}
