/*
 * Drives the main feed. It chooses a loader from the selected category id, may show a paywall
 * before loading, and decorates each refreshed page with a rate-me separator, a promo block and a
 * banner. onCreate watches account changes and reloads the first page whenever the subscription
 * state flips. onStart and onStop watch category changes. applySkus registers the account,
 * refreshes the subscription, then calls showLoading. The first refreshed page is cached, so a
 * pull-to-refresh failing before anything was shown can display that cache once.
 */
package app.article.presenter

import android.os.Bundle
import android.util.Log
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import appinfo.LaunchCountManager
import appinfo.SystemInfoManager
import ui.helpers.BannerDisplayPolicy
import account.AccountSubscriptionManager
import category.CategoryDataManager
import com.zenlero.root.zenlero_android.account.model.AccountInfo
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity.Companion.OpenFrom
import com.zenlero.root.zenlero_android.category.model.Category
import com.zenlero.root.zenlero_android.main.model.ReqSubscription
import converter.ArticleConverter
import converter.MainArticleConverter
import app.article.item.ItemTypeSix
import app.article.item.ItemTypeTwelve
import app.article.item.SeparatorItem
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.Promo
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.article.list.ArticlesView
import app.rx.NetworkUtils
import utils.PaywallCheck
import app.rx.RateMeHelper
import app.rx.RxTransformers

class MainArticlesPresenter(view: ArticlesView) : BaseArticlesPresenter(view) {

    companion object {
        private val TAG = "#MY " + MainArticlesPresenter::class.java.simpleName
    }

    @Inject
    internal lateinit var categoryDataManager: CategoryDataManager

    @Inject
    internal lateinit var systemInfoManager: SystemInfoManager

    @Inject
    lateinit var yoMoneyBannerHelper: BannerDisplayPolicy

    /**
     * Becomes true once any page or the cached feed is shown; nothing here resets it.
     */
    private var initialized: Boolean = false

    val isInitialized: Boolean
        get() = initialized

    private val filterProvider: ArticleConverter = MainArticleConverter

    private val accountSubscriptionManager = AccountSubscriptionManager()

    private var articlesSubscription: Subscription? = null
    private var accountSubscription: Subscription? = null
    /**
     * Null until the first account emission, so that first emission always counts as a change and
     * loads the first page.
     */
    private var subscribed: Boolean? = null

    @Inject
    lateinit var launchCountManager: LaunchCountManager

    val cachedArticles: List<Promo>
        get() = articleManager.promos()

    val selectedCategory: Category?
        get() = if (categoryDataManager.selectedCategoryId() == -1) {
            Category(-1, "Видео")
        } else categoryDataManager.categories().firstOrNull { it.id == categoryDataManager.selectedCategoryId() }

    override val articleFilter: ArticleConverter
        get() = filterProvider

    override val detailType: OpenFrom
        get() = OpenFrom.LENT

    init {
        App.injector.inject(this)
    }

    private fun shouldShowPaywall(): Boolean {
        // All four conditions must hold. Besides returning true, this shows the paywall itself.
        if (launchCountManager.launchCount() >= 2
                && !PaywallCheck.isSkipped()
                && !accountSubscriptionManager.accountDataManager.isSubscriptionActive
                && NetworkUtils.isNetworkAvailable()) {
            view.showPaywall()
            return true
        }
        return false
    }

    // -1 selects the videos, 0 the main feed, any other id a category
    override fun showArticles(offset: Int, portion: Int) {
        // Paging passes the caller's offset and portion. Unlike loadFirstPage, the main feed
        // passes false as its third argument here, and videos pass false as their fourth.
        val categoryId = categoryDataManager.selectedCategoryId()
        when (categoryId) {
            -1 -> loadArticlesPortion(offset, portion, true, false)
            0 -> loadArticlesPortion(offset, portion, false)
            else -> loadCategoryPortion(offset, portion, categoryId)
        }
    }

    override fun loadFirstPage() {
        val categoryId = categoryDataManager.selectedCategoryId()
        when (categoryId) {
            -1 -> loadArticlesPortion(0, 20, true, true)
            0 -> loadArticlesPortion(0, 20, true)
            else -> loadCategoryPortion(0, 20, categoryId)
        }
    }

    override fun showLoading() {
        // A shown paywall only suppresses the progress indicator; the first page still loads
        // behind it.
        if (!shouldShowPaywall()) {
            super.showLoading()
        }
        loadFirstPage()
    }

    fun applySkus(reqSubscription: ReqSubscription?, availableSkus: List<*>) {
        // SKUs are stored before registration starts.
        systemInfoManager.setAvailableSkus(availableSkus)
        // The refresh runs whether registration succeeds or fails. The refresh then calls
        // showLoading on either outcome, so loading always follows.
        subscriptions.add(accountSubscriptionManager.forceRegisterIfNeed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.subscribeToSubscription(reqSubscription) }) { throwable ->
                    subscribeToSubscription(reqSubscription)
                    Log.e(TAG, throwable.message, throwable)
                })
    }

    private fun subscribeToSubscription(reqSubscription: ReqSubscription?) {
        subscriptions.add(accountSubscriptionManager.refreshSubscription(reqSubscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.showLoading() }) { throwable ->
                    showLoading()
                    Log.e(TAG, throwable.message, throwable)
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded authors are not used here; only errors are logged.
        subscriptions.add(authorInteractor.loadAuthors()
                .compose(RxTransformers.applySingleSchedulers())
                .subscribe({ }, { throwable -> Log.e(TAG, throwable.message, throwable) }))
        // Drops any earlier account listener, so a repeated onCreate does not stack listeners.
        accountSubscription?.unsubscribe()
        accountSubscription = accountDataManager.accountChanges
                .compose(RxTransformers.applySchedulers())
                .subscribe { accountInfo: AccountInfo? ->
                    val endTime: Long
                    // A null account or user counts as an end time of 0, which makes isSubscribed
                    // false.
                    if (accountInfo == null || accountInfo.user == null) {
                        endTime = 0
                    } else {
                        endTime = accountInfo.user!!.subscriptionEndTime
                    }
                    val isSubscribed = endTime > System.currentTimeMillis()
                    // Reloads only on a real change. For example, null to false reloads, but false
                    // to false does not.
                    if (subscribed != isSubscribed) {
                        loadFirstPage()
                        subscribed = isSubscribed
                    }
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops the account listener started in onCreate.
        accountSubscription?.unsubscribe()
        accountSubscription = null
    }

    override fun onStart() {
        super.onStart()
        // Category listening lives only between onStart and onStop; each category change reloads
        // the first page.
        articlesSubscription?.unsubscribe()
        articlesSubscription = categoryDataManager.categoryChanges()
                .compose(RxTransformers.applySchedulers())
                .subscribe({ loadFirstPage() }) { throwable -> Log.e(TAG, throwable.message, throwable) }
    }

    override fun onStop() {
        super.onStop()
        articlesSubscription?.unsubscribe()
        articlesSubscription = null
    }

    override fun refreshArticles(pullToRefresh: Boolean) {
        // This offline fallback requires a pull-to-refresh, an existing cache and nothing shown
        // yet. Because it calls the superclass's showArticles, the caching and decorations of this
        // class's override are skipped. Setting initialized stops it from recurring.
        if (pullToRefresh && articleManager.hasLentCache() && !initialized) {
            view.showToast("Нет соединения. Отображенные данные могут быть устаревшими", 1)
            super.showArticles(pullToRefresh, articleManager.lentCacheArticles())
            initialized = true
            return
        }
        super.refreshArticles(pullToRefresh)
    }

    override fun showArticles(isRefresh: Boolean, articles: List<Article>) {
        if (isRefresh && !initialized) {
            // Only the first refreshed page is cached, on the io scheduler; the cache write result
            // is ignored.
            Observable.just(articles)
                    .subscribeOn(Schedulers.io())
                    .subscribe { articleManager.cacheLentArticles(articles) }
        }
        initialized = true

        val converted = articleManager.convertArticles(articles, articleFilter)
        if (isRefresh) {
            // Without a context, the separator and promo block are skipped, but the banner can
            // still be added.
            val context = view.ctx
            if (context != null) {
                // The separator goes in only if the list has more than 15 items. The later inserts
                // shift it: the promo at 5 moves it to 16, and the banner at 0 moves it to 17 and
                // the promo to 6.
                val currentPosition = 15
                if (RateMeHelper.shouldShowRateMe(context) && converted.size > currentPosition) {
                    converted.add(currentPosition, SeparatorItem())
                }

                val cachedList = cachedArticles
                // The promo block needs an inactive subscription, cached promos, and more than 5
                // items.
                if (!accountDataManager.isSubscriptionActive && !cachedList.isEmpty() && converted.size > 5) {
                    converted.add(5, ItemTypeSix(cachedList))
                }
            }

            if (yoMoneyBannerHelper.shouldShowBanner()) {
                // The event is logged each time the banner is inserted into a refreshed page.
                AnalyticsTracker.instance.logEvent(AnalyticsEvent("YoMoneyBannerShown"))
                converted.add(0, ItemTypeTwelve())
            }

            view.setArticles(converted)
        } else {
            // Appended pages get no separator, promo or banner.
            view.addArticles(converted)
        }
    }
}
