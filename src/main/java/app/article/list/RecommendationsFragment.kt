/*
 * Shows a recommendations list for an optional article and pairs it with a spinning refresh
 * button. onCreateView builds the recycler with placeholder rows and, when an article is present,
 * passes it to the presenter. onViewCreated then hides the button, starts the spinner and asks the
 * presenter to load. The presenter answers through setArticles or showError, and both stop the
 * spinner after a short delay and show the button again. Tapping the button reloads only when no
 * load is running, and any pending delayed reset is dropped when the view is destroyed.
 */
package app.article.list

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.RecommendationAdapter
import app.article.item.FeedItem
import app.article.item.ItemTypeNine
import app.article.presenter.ArticlePresenter
import app.article.presenter.RecommendationPresenter
import app.util.bindView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.model.Article
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

/**
 * article is null when the fragment is built with the no-argument constructor, and then no article
 * is passed to the presenter.
 */
class RecommendationsFragment(private var article: Article?) : ArticleBaseFragment() {

	constructor() : this(null)

	companion object {
		private val logTag2 = "#MY " + RecommendationsFragment::class.java.simpleName

		fun newInstance(article: Article?): RecommendationsFragment {
			val args = RecommendationsFragment(article)
			return args
		}
	}

	override var presenter: ArticlePresenter = RecommendationPresenter(this)

	/**
	 * This is true from showProgress until the delayed resetProgress runs, and while it is true
	 * retry taps are ignored.
	 */
	private var loading = false
	private lateinit var mRecyclerView: RecyclerView

	/**
	 * The no-argument Handler posts to the looper of the thread that creates the fragment.
	 */
	private val handler = Handler()

	private val frRecomendationsRefreshBtn by bindView<View>(R.id.fr_recomendations_refresh_btn)
	private val frRecomendationsNotSuccessConnect by bindView<View>(R.id.fr_recomendations_not_success_connect)

	private fun resetProgress() {
		loading = false
		frRecomendationsRefreshBtn.clearAnimation()
	}

	override fun setArticles(articles: List<FeedItem>) {
		hideProgress()
		frRecomendationsNotSuccessConnect.visibility = View.GONE
		frRecomendationsRefreshBtn.visibility = View.VISIBLE
		// When there is no adapter yet, the call is skipped and the items are not shown.
		articleAdapter?.replaceItems(articles)
	}

	override fun addArticles(articles: List<FeedItem>) {
		throw UnsupportedOperationException("not implemented")
	}

	override fun showProgress() {
		loading = true
		// It turns -720 degrees about the view centre, which is two turns counter-clockwise each
		// 1000 ms, and it repeats until resetProgress clears it.
		val rotation = RotateAnimation(0f, -720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
			repeatCount = Animation.INFINITE
			duration = 1000
		}
		frRecomendationsRefreshBtn.animation = rotation
	}

	override fun hideProgress() {
		// The spinner keeps turning for 500 ms more, and loading stays true until resetProgress
		// runs.
		handler.postDelayed({ resetProgress() }, 500)
	}

	override fun showError(msg: String) {
		hideProgress()
		frRecomendationsRefreshBtn.visibility = View.VISIBLE
		showToast(msg, 1)
	}

	fun setupRecycler(recyclerView: RecyclerView) {
		GravitySnapHelper(Gravity.START).attachToRecyclerView(mRecyclerView)
		mRecyclerView.layoutManager = LinearLayoutManager(activity)
		articleAdapter = RecommendationAdapter(this.presenter as RecommendationPresenter, ArrayList()).apply {
			// Five placeholder rows (0..4 inclusive) stand in until setArticles replaces them.
			replaceItems((0..4).map { ItemTypeNine() })
		}
		mRecyclerView.adapter = articleAdapter
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fr_recomendations, container, false).apply {
			mRecyclerView = findViewById(R.id.fr_recomendations_recycler_view)
			mRecyclerView.isNestedScrollingEnabled = false
			// mRecyclerView is assigned before setupRecycler, which reads it, so this order is
			// required.
			setupRecycler(mRecyclerView)
			article?.let { (presenter as RecommendationPresenter).setArticle(it) }
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// This removes any resetProgress still waiting from hideProgress, so it does not run once
		// the view is gone.
		handler.removeCallbacksAndMessages(null)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(frRecomendationsRefreshBtn) {
			// The button stays hidden until setArticles or showError makes it visible.
			visibility = View.GONE
			setOnClickListener(::onRetryClicked)
		}
		showProgress()
		presenter.showLoading()
	}

	private fun onRetryClicked(view: View) {
		if (!loading) {
			showProgress()
			presenter.reload()
		}
	}
}
