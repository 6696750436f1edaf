/*
 * Shows the articles the user has read, loaded through HistoryPresenter into a
 * HistoryArticleAdapter. setArticles shows either the list or the empty container, and the
 * empty-state button opens the article list. Errors only stop the loading indicators. The toolbar
 * gets a back button once the activity exists, which requires the host to be an AppCompatActivity.
 */
package app.article.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.HistoryArticleAdapter
import app.article.item.FeedItem
import app.article.presenter.ArticlePresenter
import app.article.presenter.HistoryPresenter
import ui.helpers.AppComponent as ActivityComponent
import extensions.setVisible
import app.rx.requireFragmentView
import com.zenlero.root.zenlero_android.R

class HistoryArticlesFragment(private val activityComponentLazy: Lazy<ActivityComponent>) : ArticleListFragment() {

    private val toolbar: Toolbar by requireFragmentView(R.id.history_toolbar)
    private val emptyContainer: View by requireFragmentView(R.id.history_empty_container)
    private val readArticlesButton: View by requireFragmentView(R.id.history_empty_btn)
    private val viewModel by lazy { activityComponentLazy.value }

    override var presenter: ArticlePresenter = HistoryPresenter(this)


    /**
     * Ends both the progress indicator and the swipe refresh animation without showing msg.
     */
    override fun showError(msg: String) {
        hideProgress()
        mSwipeLayout.isRefreshing = false
    }

    /**
     * Exactly one of the two views is visible. An empty list shows the empty container, and
     * super.setArticles is still called with it.
     */
    override fun setArticles(articles: List<FeedItem>) {
        emptyContainer.setVisible(articles.isEmpty())
        articles_recycler_view.setVisible(articles.isNotEmpty())
        super.setArticles(articles)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires the hosting activity to be an AppCompatActivity.
        initToolbarWithBackBtn(activity as AppCompatActivity, toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fr_article_list_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept hidden until the first setArticles decides between the list and the empty state.
        emptyContainer.setVisible(false)
        readArticlesButton.setOnClickListener { onReadArticlesClick(it) }
    }

    private fun onReadArticlesClick(view: View) {
        viewModel.navigator().openArticles()
    }

    override fun setupRecycler(recyclerView: RecyclerView) {
        // The presenter was created with the fragment, before the adapter that takes it, and
        // reload() runs last.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        articleAdapter = HistoryArticleAdapter(presenter, arrayListOf())
        recyclerView.adapter = articleAdapter
        // Swipe-to-refresh is turned off here, so the list is loaded by the reload() call that
        // follows.
        mSwipeLayout.isEnabled = false
        reload()
    }

    companion object {
        private val TAG = "#MY " + HistoryArticlesFragment::class.java.simpleName
    }
}
