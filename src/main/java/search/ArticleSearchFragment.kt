/*
 * Shows search results as one scrolling list, with matching authors from SearchAdapter above
 * matching articles from FeedAdapter, joined in a ConcatAdapter. Queries enter through searchPart
 * and go to SearchArticlesPresenter, which calls back into showProgress, showAuthors, showArticles
 * or showError. The list can only be wired once the view exists, so a query that arrives earlier
 * waits in pendingQuery and setupRecyclerView replays it. onDestroyView drops the author adapter
 * and clears adapterReady, so later queries wait for the next view.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.ArticleItemDecoration
import app.article.adapter.FeedAdapter
import app.article.list.ArticleBaseFragment
import app.article.presenter.ArticlePresenter
import app.rx.requireFragmentView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.author.model.Author
import com.zenlero.root.zenlero_android.search.SearchLayoutManager
import ui.helpers.AppComponent
import app.article.item.FeedItem

class ArticleSearchFragment(private val activityComponent: Lazy<AppComponent>) : ArticleBaseFragment(), ArticleSearchView {


    private val emptyGroup: Group by requireFragmentView(R.id.empty_group)
    private val progressBar: ProgressBar by requireFragmentView(R.id.article_search_pb)
    private val recyclerView: RecyclerView by requireFragmentView(R.id.article_search_recycler_view)

    override var presenter: ArticlePresenter = SearchArticlesPresenter(this)

    /**
     * Null before setupRecyclerView and after onDestroyView; showAuthors calls are skipped then.
     */
    private var adapter: SearchAdapter? = null
    private var adapterReady = false
    /**
     * The last query asked for, kept even after it has run, so a recreated view searches for it
     * again.
     */
    private var pendingQuery: String? = null

    private fun hideEmptyGroup() {
        emptyGroup.visibility = View.GONE
    }

    private fun showEmptyGroup() {
        emptyGroup.visibility = View.VISIBLE
    }

    override fun showAuthors(authors: List<Author>) {
        adapter?.updateAuthors(authors)
    }

    override fun showArticles(articles: List<FeedItem>) {

        recyclerView.scrollToPosition(0)
        // articleAdapter is the FeedAdapter built in setupRecyclerView; before that, the articles
        // are dropped.
        articleAdapter?.replaceItems(articles)
        // The presenter calls showAuthors before the network result arrives, so the author adapter
        // is already filled here; e.g. no articles but two matching authors gives an item count of
        // 3 (header plus two rows), and the list stays visible.
        if (articles.isNotEmpty() || (adapter?.itemCount ?: 0) > 0) {
            recyclerView.visibility = View.VISIBLE
            hideEmptyGroup()
        } else {
            // Neither articles nor authors matched: the empty group takes the list's place.
            recyclerView.visibility = View.GONE
            showEmptyGroup()
        }
        hideProgress()
    }


    /**
     * Progress hides both the list and the empty group; showArticles or showError later decides
     * which one comes back.
     */
    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        hideEmptyGroup()
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }


    /**
     * SearchLayoutManager receives the same two lists the adapters are built on, and authors come
     * first in the ConcatAdapter, so author rows sit above article rows.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        val articles = arrayListOf<FeedItem>()
        val authors = arrayListOf<FeedItem>()
        val layoutManager = SearchLayoutManager(requireContext(),articles,authors)
        recyclerView.layoutManager = layoutManager
        articleAdapter = FeedAdapter(presenter as SearchArticlesPresenter, articles)

        val required = activityComponent.value.navigation()
        adapter = SearchAdapter(authors, required)
        val concatAdapter = ConcatAdapter(adapter, articleAdapter)

        recyclerView.setAdapter(concatAdapter)
        recyclerView.addItemDecoration(
            ArticleItemDecoration()
        )
        adapterReady = true
        pendingQuery?.let { searchPart(it) }
    }

    override fun setArticles(articles: List<FeedItem>) {
        throw IllegalStateException("not implemented")
    }


    /**
     * The query is stored before the readiness check, so a call made before the view exists is not
     * lost.
     */
    fun searchPart(partName: String) {
        pendingQuery = partName
        if (!adapterReady) return
        (presenter as SearchArticlesPresenter).search(partName)
    }


    /**
     * A failure clears the visible results: the message is shown and the empty group replaces the
     * list.
     */
    override fun showError(msg: String) {
        showMessage(msg)
        showEmptyGroup()
        hideProgress()
        recyclerView.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fr_article_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        adapterReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(recyclerView)
    }



}
