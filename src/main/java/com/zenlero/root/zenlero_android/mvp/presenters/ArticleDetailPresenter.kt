/*
 * Reads and changes whether an article is a favorite. Saves and removals run on the IO scheduler,
 * and their results come back on the main thread to the attached view. Dagger fills articleManager
 * when the presenter is built, and every method depends on that. A single flag guards both save
 * and remove, so only one of them runs at a time. The view is cleared in onDestroy, and results
 * that arrive later are dropped by the safe calls.
 */
package com.zenlero.root.zenlero_android.mvp.presenters

import android.util.Log
import ru.pelraro.sporttogether.dagger.components.AppMainGraph
import com.zenlero.root.zenlero_android.managers.ArticleManager
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.views.IArticleDetailView

import javax.inject.Inject

import ru.pelraro.sporttogether.mvp.presenters.IPresenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ArticleDetailPresenter(var view: IArticleDetailView?) : IPresenter {

    @Inject
    lateinit var articleManager: ArticleManager

    /**
     * Injection has to happen here, before any method reads the lateinit articleManager, which
     * throws if it is still unset.
     */
    init {
        AppMainGraph.injector.usePresenterComponent().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the view cleared, late results still finish but never call into a destroyed screen.
        view = null
    }

    /**
     * Set while a save or remove is running. Calls made in that time are dropped, not queued. The
     * flag is cleared when a result or an error reaches the main thread.
     */
    private var dbOperationInProgress = false

    fun isInFavorite(article: Article): Boolean {
        return articleManager.isInFavorite(article)
    }

    fun saveInFavorite(article: Article) {
        if (!dbOperationInProgress) {
            dbOperationInProgress = true
            articleManager.saveFavoriteArticle(article)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it ->
                        dbOperationInProgress = false
                        view?.savedInFavorite()
                    }, { e ->
                        dbOperationInProgress = false
                        // Failures are only logged, so the view gets neither callback.
                        Log.e(TAG, e.message, e)
                    })
        }
    }

    fun removeFromFavorite(article: Article) {
        if (!dbOperationInProgress) {
            dbOperationInProgress = true
            articleManager.removeFavoriteArticle(article)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it ->
                        dbOperationInProgress = false
                        view?.removedFromFavorite()
                    }, { e ->
                        dbOperationInProgress = false
                        Log.e(TAG, e.message, e)
                    })
        }
    }

    companion object {
        val TAG = "#MY " + ArticleDetailPresenter::class.java.simpleName
    }
}
