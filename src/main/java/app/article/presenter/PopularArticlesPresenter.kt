/*
 * Shows popular articles for the period picked through an injected PopularFiltersInteractor. When
 * daysCount is above zero, it requests 30 articles for that many days; otherwise it requests 50
 * with no day limit. onCreate watches filter changes, updating the label and reloading. reload and
 * showLoading read the current filter instead. Only one article request is live at a time, because
 * articlesSubscription is cancelled before each new request. Results always replace the whole
 * list, and failures show an error keyed by screenName.
 */
package app.article.presenter

import android.os.Bundle
import android.util.Log
import converter.ArticleConverter
import converter.DefaultArticleConverter
import app.popular.FilterLog
import app.popular.PopularFiltersInteractor
import app.popular.PopularFiltersView
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity
import javax.inject.Inject
import rx.Subscription

class PopularArticlesPresenter(override val view: PopularFiltersView) : ArticlePresenter(view) {
    override val articleFilter: ArticleConverter = DefaultArticleConverter
    override val detailType: ArticleDetailBaseActivity.Companion.OpenFrom
        get() = ArticleDetailBaseActivity.Companion.OpenFrom.POPULAR
    @Inject
    lateinit var popularFiltersInteractor: PopularFiltersInteractor
    private var filterSubscription: Subscription? = null
    private var articlesSubscription: Subscription? = null

    init {
        // Injection runs in init, so popularFiltersInteractor is set before onCreate or reload
        // touch it. Reading the lateinit field earlier would throw.
        App.injector.inject(this)
    }

    private fun loadPopular() {
        attached = true

        // Cancelling the previous request keeps a slow response for an older filter from
        // overwriting the list for a newer one.
        articlesSubscription?.unsubscribe()
        articlesSubscription = api.getPopular(50)
            .compose(RxTransformers.applySchedulers())
            .subscribe({
                attached = false
                when (it.code) {
                    0 -> {
                        // Null data becomes an empty list, so the view is cleared instead of
                        // failing.
                        view.setArticles(articleManager.convertArticles(it.data ?: arrayListOf(), articleFilter))
                    }
                    else -> {
                        Log.e(tag, "response error message: ${it.message}")
                        view.showError(this.screenName)
                    }
                }
            }, {
                attached = false
                Log.d(tag, " ${it.message}", it)
                view.showError(this.screenName)
            })
    }

    /**
     * Example: daysCount 7 calls getPopular(30, 7). The cancel-then-replace step and the response
     * handling match the unfiltered variant.
     */
    private fun loadPopular(daysCount: Int) {
        attached = true

        articlesSubscription?.unsubscribe()
        articlesSubscription = api.getPopular(30, daysCount)
            .compose(RxTransformers.applySchedulers())
            .subscribe({
                attached = false
                when (it.code) {
                    0 -> {
                        view.setArticles(articleManager.convertArticles(it.data ?: arrayListOf(), articleFilter))
                    }
                    else -> {
                        Log.e(tag, "response error message: ${it.message}")
                        view.showError(this.screenName)
                    }
                }
            }, {
                attached = false
                Log.d(tag, " ${it.message}", it)
                view.showError(this.screenName)
            })
    }

    override fun reload() {
        val filter = popularFiltersInteractor.currentFilter()
        val daysCount = filter.daysCount
        // A daysCount of 0 or less selects the unfiltered request for 50 articles.
        if (daysCount > 0)
            loadPopular(daysCount)
        else
            loadPopular()
    }

    override fun showLoading() {
        // Loads the list for the filter that is currently selected.
        super.showLoading()
        reload()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Cancels an earlier filter subscription, so a repeated onCreate does not leave two
        // observers each reloading the list.
        filterSubscription?.unsubscribe()
        filterSubscription = popularFiltersInteractor.observeFilter()
            .compose(RxTransformers.applySchedulers())
            .subscribe({ filter ->
                view.setFilterLabel(popularFiltersInteractor.currentFilter().label.lowercase())
                // The day count comes from the emitted filter, while the label above is read from
                // currentFilter().
                if (filter.daysCount > 0)
                    loadPopular(filter.daysCount)
                else
                    loadPopular()

            }, {
                Log.e(FilterLog.tag, it.message, it)
            })
    }

    /**
     * Runs the base cleanup first, then releases both the filter observer and any article request
     * still in flight.
     */
    override fun onDestroy() {
        super.onDestroy()
        filterSubscription?.unsubscribe()
        filterSubscription = null
        articlesSubscription?.unsubscribe()
        articlesSubscription = null
    }

    companion object {
        private val TAG = "#MY " + PopularArticlesPresenter::class.java.simpleName
        val tag: String get() = TAG
    }
}
