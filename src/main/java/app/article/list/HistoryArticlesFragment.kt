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
import app.article.model.Article
import app.article.presenter.HistoryPresenter
import app.di.ActivityComponent
import app.extensions.setVisible
import app.rx.requireFragmentView
import com.zenlero.root.zenlero_android.R

/**
 * Reading history list. It shows an empty placeholder with a button to open the articles screen.
 */
class HistoryArticlesFragment(private val activityComponentLazy: Lazy<ActivityComponent>) : ArticleListFragment() {

    private val toolbar: Toolbar by requireFragmentView(R.id.history_toolbar)
    private val emptyContainer: View by requireFragmentView(R.id.history_empty_container)
    private val readArticlesButton: View by requireFragmentView(R.id.history_empty_btn)
    private val viewModel by lazy { activityComponentLazy.value }


    /**
     * A failed load stops both the progress view and the refresh indicator, and shows no message.
     */
    override fun onLoadFailed(msg: String) {
        hideProgress()
        swipeLayout.isRefreshing = false
    }

    /**
     * Shows the empty container or the list, whichever fits, before the base class takes the
     * articles.
     */
    override fun onArticlesReceived(articles: MutableList<Article>) {
        emptyContainer.setVisible(articles.isEmpty())
        getArticlesRecyclerView().setVisible(articles.isNotEmpty())
        super.onArticlesReceived(articles)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbarWithBackBtn(activity as AppCompatActivity, toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fr_article_list_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty container starts hidden, so it appears only after an empty result arrives.
        emptyContainer.setVisible(false)
        readArticlesButton.setOnClickListener { onReadArticlesClick(it) }
    }

    private fun onReadArticlesClick(view: View) {
        viewModel.navigator().openArticles()
    }

    override fun setupList(recyclerView: RecyclerView) {
        // The presenter is created here, before the adapter that takes it, and reload() runs last.
        presenter = HistoryPresenter(this)
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        feedAdapter = HistoryArticleAdapter(presenter, mutableListOf())
        recyclerView.adapter = feedAdapter
        swipeLayout.isEnabled = false
        reload()
    }

    companion object {
        private val TAG = "#MY " + HistoryArticlesFragment::class.java.simpleName
    }
}
