/*
 * Lists popular articles in a single column using its own layout and a PopularArticleAdapter tied
 * to PopularArticlesPresenter. As a PopularFiltersView it lets the presenter show the current
 * filter label. A click on that label calls openFilters through the app component supplied at
 * construction.
 */
package app.article.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.PopularArticleAdapter
import app.article.presenter.ArticlePresenter
import app.article.presenter.PopularArticlesPresenter
import app.popular.PopularFiltersView
import app.rx.requireFragmentView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.other.design.PrimaryChooserView
import ui.helpers.AppComponent

/**
 * The component is resolved only on the first filters click, because Lazy.value is read inside the
 * listener.
 */
class PopularArticlesFragment(private val activityComponent: Lazy<AppComponent>) : ArticleListFragment(), PopularFiltersView {


    private val filtersView by requireFragmentView<PrimaryChooserView>(R.id.article_popular_filters)

    /**
     * Created during construction with this as its view. setupRecycler casts it back to
     * PopularArticlesPresenter, so assigning another presenter type makes that cast throw.
     */
    override var presenter: ArticlePresenter = PopularArticlesPresenter(this)


    override fun setFilterLabel(filtersLabel: String) {
        // The filters view becomes visible once the presenter supplies a label.
        filtersView.visibility = View.VISIBLE
        filtersView.setText("за $filtersLabel")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fr_article_list_popular, group, false)
        return view
    }

    override fun setupRecycler(recyclerView: RecyclerView) {
        // A span count of 1 makes the grid behave as a plain vertical list.
        articleLayoutManager = GridLayoutManager(activity, 1)
        recyclerView.layoutManager = articleLayoutManager
        // Starts empty; items arrive later through displayArticles.
        articleAdapter = PopularArticleAdapter(presenter as PopularArticlesPresenter, arrayListOf())
        recyclerView.adapter = articleAdapter
        filtersView.setOnClickListener {
            activityComponent.value.app.openFilters()
        }
    }
}
