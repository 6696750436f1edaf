/*
 * Shows the main article feed as a two-column list under a toolbar with category, history and
 * search actions, and shows search results in a child fragment. setupRecycler builds the adapter,
 * layout manager, menu and search view; submitting a query replaces any existing child search
 * fragment, found by tag, and closing the search removes it. onActivityCreated asks the
 * navigator's router to load subscription purchases and SKUs, and the inventory callback hands
 * them to the presenter. The presenter is cast to MainArticlesPresenter and BaseArticlesPresenter
 * in several places, so it must stay that type.
 */
package app.article.list

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.list.adapter.ArticleLayoutManager
import app.article.presenter.ArticlePresenter
import app.article.presenter.BaseArticlesPresenter
import app.article.presenter.MainArticlesPresenter
import app.article.item.FeedItem
import com.zenlero.root.zenlero_android.main.model.ReqSubscription
import com.zenlero.root.zenlero_android.main.view.BackPressHandler
import com.zenlero.root.zenlero_android.main.view.MainNavigator
import com.zenlero.root.zenlero_android.other.design.PrimaryChooserView
import extensions.getColorFromRes
import app.article.adapter.ArticleListAdapter
import app.article.adapter.ArticleSpacingDecoration
import search.ArticleSearchFragment
import app.payment2.SubscriptionManager
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.di.DataComponent
import ui.helpers.AppComponent as ActivityComponent
import utils.PaywallCheck
import app.util.bindView
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes

class ArticleFeedFragment(private val activityComponent: Lazy<ActivityComponent>) : ArticleListFragment(), BackPressHandler {

    companion object {
        private val TAG = "#MY ${ArticleFeedFragment::class.java.simpleName}"
    }

    /**
     * Defers dataSource() until the first read of dataComponent, such as in setupRecycler or a
     * click listener, so activityComponent is not resolved during construction.
     */
    private val dataComponentLazy = lazy { activityComponent.value.dataSource() }

    /**
     * The presenter gets this fragment as its view; any other presenter type would throw
     * ClassCastException at the casts below.
     */
    override var presenter: ArticlePresenter =  MainArticlesPresenter(this)

    private val toolbar: Toolbar by bindView(R.id.article_feed_toolbar)

    private val categoriesChooser: PrimaryChooserView by bindView(R.id.article_feed_category_chooser)

    private val searchView: MaterialSearchView by bindView(R.id.article_feed_search_view)

    val dataComponent : DataComponent
        get() = dataComponentLazy.value

    private var historyMenuItem : MenuItem? = null
    private var searchMenuItem : MenuItem? = null

    /**
     * The colour and cursor setters run only while a context is attached, but the listeners are
     * set either way; setupRecycler calls this after setMenuItem.
     */
    private fun setupSearchView() {
        searchView.apply {
            setVoiceSearch(false)
            setHint("Что будем искать?")
            setSuggestions(arrayOf("~"))
            this@ArticleFeedFragment.context?.run {
                setBackgroundColor(getColorFromRes(android.R.attr.colorBackground))
                setHintTextColor(getColorFromRes(R.attr.textPrimaryColor))
                setTextColor(getColorFromRes(R.attr.textPrimaryColor))
                setCursorDrawable(R.drawable.search_cursor)
            }
            setOnQueryTextListener(SearchQueryListener())
            setOnSearchViewListener(SearchViewListener())
        }
    }

    override fun setArticles(articles: List<FeedItem>) {
        super.setArticles(articles)
        // Refreshes the chooser label on every article delivery, falling back to a fixed label
        // when the presenter has no selected category.
        categoriesChooser.text = (presenter as MainArticlesPresenter).selectedCategory?.name ?: "Все категории"
    }

    override fun showPaywall() {
        // The shown marker and analytics event are recorded before the context check, so they fire
        // even when no dialog appears because ctx or the inflated banner is null.
        PaywallCheck.onShown()
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("FeedSubscribeBannerShown"))
        val ctx = ctx ?: return
        val dialog = Dialog(ctx, R.style.FullImgTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setOnDismissListener {
            // If the presenter has not finished initializing when the banner is closed, the
            // progress indicator is shown again.
            if (!(presenter as MainArticlesPresenter).isInitialized) {
                showProgress()
            }
        }
        val subBannerView = activity?.layoutInflater?.inflate(R.layout.view_subscription_banner, null)
        if (subBannerView != null) {
            val subBtn = subBannerView.findViewById<View>(R.id.btnSubscriptionBanner)
            val closeBtn = subBannerView.findViewById<View>(R.id.btnBannerClose)
            subBtn.setOnClickListener {
                dataComponent.openSubscription()
                // The dialog closes 500 ms after the subscription screen is requested, posted
                // through a Handler on the current thread's looper.
                Handler().postDelayed({ dialog.dismiss() }, 500)
            }
            closeBtn.setOnClickListener { dialog.dismiss() }
            dialog.addContentView(subBannerView, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            ))
            dialog.show()
        }
    }

    override fun handleBack(): Boolean {
        // Consumes the back press only by closing an open search; returning false lets the host
        // handle it.
        return if (searchView.isSearchOpen) {
            searchView.closeSearch()
            true
        } else false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Inventory loads only when the host activity is a MainNavigator; otherwise this fragment
        // never calls applySkus on the presenter.
        if (activity is MainNavigator) {
            // Loads owned subscriptions and subscription SKUs for the presenter
            (activity as MainNavigator)
                    .router
                    .makeInventory()
                    .load(Inventory.Request.create().loadAllPurchases().loadSkus(ProductTypes.SUBSCRIPTION, * SubscriptionManager.getProductIds()),
                            ProductsPurchaseListener())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fr_article_list_feed, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // An open search is closed and the keyboard hidden whenever view state is restored.
        if (searchView.isSearchOpen) searchView.closeSearch()
        hideKeyboard()
    }

    override fun setupRecycler(recycler: RecyclerView) {
        recycler.addItemDecoration(ArticleSpacingDecoration())
        setHasOptionsMenu(true)
        // This single list instance is passed to both the layout manager and the adapter.
        val articlesList = ArrayList<FeedItem>()
        // With no context, articleLayoutManager keeps whatever value it already had, and that
        // value is assigned to the recycler.
        ctx?.let { articleLayoutManager = ArticleLayoutManager(it, 2, articlesList) }
        recycler.layoutManager = articleLayoutManager
        articleAdapter = ArticleListAdapter(presenter as BaseArticlesPresenter, articlesList, dataComponent)
        recycler.adapter = articleAdapter
        toolbar.inflateMenu(R.menu.feed_menu)
        categoriesChooser.setOnClickListener {
            dataComponent.openCategories()
        }
        // The menu items are looked up only after inflateMenu, since before that the toolbar menu
        // has no such ids.
        historyMenuItem = toolbar.menu.findItem(R.id.action_history)
        searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        historyMenuItem?.setOnMenuItemClickListener {
            dataComponent.openHistory()
            true
        }
        // Links the toolbar search action to opening the search view.
        searchView.setMenuItem(searchMenuItem)
        setupSearchView()
    }

    inner class SearchQueryListener : MaterialSearchView.OnQueryTextListener {
        /**
         * Returns true for every change, so typing alone triggers nothing here.
         */
        override fun onQueryTextChange(query: String?): Boolean {
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Any earlier search fragment under the class-name tag is removed before a new one is
            // added under the same tag.
            val fragment = childFragmentManager.findFragmentByTag(ArticleSearchFragment::class.java.name)
            fragment?.run {
                this@ArticleFeedFragment.childFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
            }
            val fr = ArticleSearchFragment(activityComponent)
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.article_feed_search_container, fr, ArticleSearchFragment::class.java.name)
                    .commit()
            hideKeyboard()
            searchView.setSuggestions(arrayOf())
            // Only queries longer than one character reach searchPart: "ab" searches and returns
            // true, while "a" or null returns false.
            return query?.let {
                if (query.length > 1) {
                    fr.searchPart(query)
                    true
                } else false
            } ?: false
        }
    }

    inner class SearchViewListener : MaterialSearchView.SearchViewListener {
        override fun onSearchViewShown() {
            // Restores the single suggestion each time search opens, because submitting clears the
            // suggestions.
            searchView.setSuggestions(arrayOf("~"))
        }

        override fun onSearchViewClosed() {
            // Closing the search removes the results fragment, if one is present.
            val fragment = childFragmentManager.findFragmentByTag(ArticleSearchFragment::class.java.name)
            fragment?.run {
                this@ArticleFeedFragment.childFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
            }
        }
    }

    private inner class ProductsPurchaseListener : Inventory.Callback {
        override fun onLoaded(products: Inventory.Products) {
            // Only subscription-type products are read; the first purchase supplies the token and
            // SKU for ReqSubscription, and with no purchases the presenter gets null but still
            // receives the SKU list.
            val purchasesList = products[ProductTypes.SUBSCRIPTION].purchases
            val skuList = products[ProductTypes.SUBSCRIPTION].skus
            if (purchasesList.isNotEmpty()) {
                (presenter as MainArticlesPresenter).applySkus(ReqSubscription(purchasesList[0].token,
                        purchasesList[0].sku), skuList)
            } else (presenter as MainArticlesPresenter).applySkus(null, skuList)
        }
    }
}
