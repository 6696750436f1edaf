/*
 * Runs a search over two sources: cached authors are filtered at once on the calling thread, and
 * matching articles come from the API asynchronously. Each new search cancels the previous
 * request, so only the latest query can reach the view, and onDestroy cancels the one still
 * running.
 */
package search

import android.util.Log
import app.article.presenter.ArticlePresenter
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity.Companion.OpenFrom
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import converter.ArticleConverter
import converter.DefaultArticleConverter
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchArticlesPresenter(override val view: ArticleSearchView) : ArticlePresenter(view) {

    private val converter: ArticleConverter = DefaultArticleConverter

    override val detailType: OpenFrom
        get() = OpenFrom.SEARCH

    override val articleFilter: ArticleConverter
        get() = converter

    private var searchSubscription: Subscription? = null

    fun onCleared() {
    }

    override fun onDestroy() {
        super.onDestroy()
        searchSubscription?.unsubscribe()
    }

    /**
     * Authors match by case-insensitive substring, so a query of "an" keeps both "Anna" and
     * "Ivan". They reach the view before the request starts, which lets showArticles count them
     * when it chooses between the list and the empty state.
     */
    fun search(partName: String) {
        view.showProgress()
        view.showAuthors(
            authorInteractor.getCachedAuthors().filter {
                it.nickname.contains(partName, ignoreCase = true)
            }
        )
        searchSubscription?.unsubscribe()
        // The request runs on the IO scheduler and its callbacks on the main thread, since they
        // touch views.
        searchSubscription = api.getSearched(partName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ArticlesResponse>() {
                override fun onNext(response: ArticlesResponse) {
                    attached = false
                    // A code of 0 means success; any other code is logged and shown as an error,
                    // just as a failed request is.
                    if (response.code == 0) {
                        view.showArticles(
                            articleManager.convertArticles(response.data!!, articleFilter)
                        )
                    } else {
                        Log.e(TAG, "response error message: ${response.message}")
                        view.showError(screenName)
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    attached = false
                    Log.d(TAG, " ${e.message}", e)
                    view.showError(screenName)
                }
            })
    }

    companion object {
        private val TAG = "#MY " + SearchArticlesPresenter::class.java.simpleName
    }
}
