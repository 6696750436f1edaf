/*
 * Declares what article-list presenters share on top of IPresenter: a first load, a refresh, click
 * handling, a viewed-state query returned as an Rx Observable, and opening an article's detail
 * screen.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.content.Context

import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.models.ArticleWithCategory

import ru.pelraro.sporttogether.mvp.presenters.IPresenter

import rx.Observable

interface IArticlesPresenter : IPresenter {

    fun isArticleViewed(idArticle: Int): Observable<Boolean>
    fun onItemClicked(article: Article)
    fun firstLoading()
    fun refresh()
    fun goToDetail(context: Context, articleWithCategory: ArticleWithCategory)

}
