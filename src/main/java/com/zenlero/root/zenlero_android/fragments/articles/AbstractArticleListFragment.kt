/*
 * Base for the article list screens. Construction injects the CategoryManager, and the lifecycle
 * callbacks log each stage. A retry shows progress and restarts loading through the presenter.
 * mapArticles pairs each Article with its Category before it is shown. Subclasses fill
 * articleAdapter, and onDestroy releases it.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import android.util.Log

import com.zenlero.root.zenlero_android.adapters.AbstractArticleAdapter
import ru.pelraro.sporttogether.dagger.components.AppMainGraph
import com.zenlero.root.zenlero_android.listeners.OnRetryListener
import com.zenlero.root.zenlero_android.managers.CategoryManager
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.models.Category
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.IArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView

import javax.inject.Inject

import ru.pelraro.sporttogether.activities.PresenterFragment

abstract class AbstractArticleListFragment
    : PresenterFragment<IArticlesPresenter>(), IArticleListView, OnRetryListener {

    // Subclasses assign this in initView; it is nulled in onDestroy so the destroyed fragment no
    // longer holds it.
    protected var articleAdapter : AbstractArticleAdapter?= null
    @Inject
    lateinit var categoryManager : CategoryManager

    init {
        // Injection happens at construction, so categoryManager is set before mapArticles can use
        // it; reading the lateinit earlier would throw.
        AppMainGraph.injector.useViewComponent().inject(this)
    }


    override fun onPause() {
        super.onPause()
        Log.d(TAG, "on pause")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "on stop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "on destroy")
        articleAdapter = null
    }

    override fun onRetry() {
        Log.d(TAG, "on retry")
        // Progress is shown before firstLoading so the retry is visible while the presenter
        // reloads.
        showProgressDialog()
        presenter.firstLoading()
    }
    // Helping functions:
    protected fun mapArticles(articles: List<Article>): MutableList<ArticleWithCategory> {
        // Keeps input order and yields one entry per article; an empty list gives an empty mutable
        // list.
        return articles.mapTo(ArrayList()) {
            var art = it
            val category = categoryManager.get(it.idCategory)
            // An unknown idCategory does not drop the article: it is logged and paired with a
            // Category of id 0, so the output size always equals the input size.
            if (category == null){
                Log.e(TAG, "no category with id : "+art.idCategory)
                ArticleWithCategory(art, Category(0, "Интересности_", ""))
            }else
                ArticleWithCategory(art, category)
        }
    }

    companion object {
        val TAG =  "#MY " + AbstractArticleListFragment::class.java.simpleName
    }
}
