/*
 * Callbacks a list presenter drives. SearchArticlesPresenter calls renderArticles on success and
 * notSuccessLoading with a message on failure.
 */
package com.zenlero.root.zenlero_android.mvp.views

import androidx.recyclerview.widget.RecyclerView

import com.zenlero.root.zenlero_android.models.Article

import ru.pelraro.sporttogether.mvp.views.IView

interface IArticleListView : IView {

    fun renderArticles(articles: List<Article>)
    fun addArticles(articles: List<Article>)
    fun notSuccessLoading(msg: String)
    fun initView(recyclerView: RecyclerView)
}
