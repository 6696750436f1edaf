/*
 * Loads article lists limited to video through the parent's loadArticlesPortion, and every call
 * passes withVideo = true. firstLoading and refresh both request items 0 to 19 with first = true.
 * Later portions come through loadNewPortion with first = false.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import com.zenlero.root.zenlero_android.mvp.views.IArticleListView

class VideoArticlesPresenter(view: IArticleListView) : AutoloadArticlesPresenter(view) {

    companion object {
        val TAG = "#MY " + VideoArticlesPresenter::class.java.simpleName
    }


    override fun loadNewPortion(startWith: Int, count: Int) {
        loadArticlesPortion(startWith = startWith, count = count, withVideo = true, first = false)
    }


    override fun refresh() {
        loadArticlesPortion(first = true, withVideo = true, startWith = 0, count = 20)
    }


    override fun firstLoading() {
        super.firstLoading()
        // This runs only after the parent's own first-load setup.
        loadArticlesPortion(first = true, withVideo = true, startWith = 0, count = 20)
    }

}
