/*
 * Shows an author's profile header and a grid of their articles, with header views that move as
 * the list scrolls. onCreate reads the Author from saved state or the launching intent and passes
 * it to the AuthorPresenter. It then wires an AuthorAdapter and a two-column ArticleLayoutManager
 * over one shared list and asks the presenter to load articles. The presenter answers through the
 * AuthorDetailView callbacks: a first load reveals the list after a short delay, later pages are
 * appended, and a failure shows either a retry panel or a message. CoordinatorLayout behaviors are
 * attached shortly after the layout is inflated.
 */
package com.zenlero.root.zenlero_android.author.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import authorfeed.AuthorAdapter
import authorfeed.AuthorPresenter
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.list.adapter.ArticleLayoutManager
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.author.model.Author
import com.zenlero.root.zenlero_android.main.view.PresenterActivity
import com.zenlero.root.zenlero_android.main.view.ProgressView
import com.zenlero.root.zenlero_android.other.design.Divider
import extensions.dpToPx
import extensions.getColorFromAttr
import extensions.setVisible
import app.rx.DateUtils
import app.util.bindView
import com.bumptech.glide.Glide
import java.util.Date

class AuthorDetailActivity : PresenterActivity(), AuthorDetailView {

	private val toolbar: Toolbar by bindView(R.id.author_detail_toolbar)
	private val articlesRecyclerView: RecyclerView by bindView(R.id.author_detail_articles)
	private val authorAvatar: ImageView by bindView(R.id.author_detail_avatar)
	private val authorAvatarContainer: CardView by bindView(R.id.author_detail_avatar_container)
	private val nicknameText: TextView by bindView(R.id.author_detail_nickname)
	private val descriptionText: TextView by bindView(R.id.author_detail_description)
	private val writeTimeText: TextView by bindView(R.id.author_detail_created_time)
	private val retryContainer: View by bindView(R.id.author_detail_retry_container)
	private val retryBtn: Button by bindView(R.id.author_detail_no_connection_btn)
	@Suppress("unused")
	private val divider: Divider by bindView(R.id.author_detail_divider)
	private val progressBar: ProgressBar by bindView(R.id.author_detail_progress)

	/**
	 * Main-looper handler for the delayed reveal and retry callbacks; onDestroy clears its pending
	 * callbacks so they cannot touch views after the screen is gone.
	 */
	private val handler = Handler(Looper.getMainLooper())

	/**
	 * The presenter is assigned at construction, so it already exists when onCreate casts it to
	 * AuthorPresenter.
	 */
	init {
		presenter =
			AuthorPresenter(
				this
			)
	}

	private var author: Author? = null

	private var adapter: AuthorAdapter? = null

	private fun bindAuthor(author: Author) {
		nicknameText.text = author.nickname
		descriptionText.text = author.description
		Glide.with(authorAvatar.context)
			.load(author.avatarUrl)
				.asBitmap()
				.placeholder(R.drawable.placeholder)
			.into(authorAvatar)
		val writeTimeStr = formatWriteTime(author.createdTime)
		writeTimeText.text = writeTimeStr
	}

	/**
	 * Splits the elapsed time into whole years, then whole months of the remainder, and joins the
	 * plural strings after a fixed prefix. For example, a duration of one year plus 2.5 months
	 * gives years=1 and months=2, so both parts appear. A duration under one month leaves only the
	 * prefix. A zero or future creation time returns a separate fixed string.
	 */
	private fun formatWriteTime(createdTime: Date): String {
		val duration = System.currentTimeMillis() - createdTime.time
		if (duration <= 0) {
			return "Новый автор"
		}
		val years = duration / DateUtils.yearMillis
		val months =
				(duration - years * DateUtils.yearMillis) / DateUtils.monthMillis
		var yearsStr = ""
		var monthsStr = ""
		if (years > 0) {
			yearsStr = resources.getQuantityString(R.plurals.plurals_years, years.toInt(), years.toInt())
		}
		if (months > 0) {
			monthsStr = resources.getQuantityString(R.plurals.plurals_months, months.toInt(), months.toInt())
		}
		// collapse the double space left when one of the parts is empty
		return ("Пишет для Стаканчика $yearsStr $monthsStr").trim().replace(
				"\\s+".toRegex(), " "
		)
	}

	/**
	 * Each cast to CoordinatorLayout.LayoutParams throws if that view is not a direct child of a
	 * CoordinatorLayout. Offsets are given in dp and converted to pixels before they reach the
	 * behaviors.
	 */
	private fun setupBehaviors() {
		val recyclerParams =
				articlesRecyclerView.layoutParams as CoordinatorLayout.LayoutParams
		recyclerParams.behavior = AuthorRecyclerBehavior(descriptionText)

		val avatarParams = authorAvatarContainer.layoutParams as CoordinatorLayout.LayoutParams
		avatarParams.behavior = AuthorAvatarBehavior()

		val authorNameParams = nicknameText.layoutParams as CoordinatorLayout.LayoutParams
		authorNameParams.behavior = AuthorNameBehavior(
			dpToPx(16F),
			dpToPx(130F),
			dpToPx(290F)
		)
		val writeTimeViewParams = writeTimeText.layoutParams as CoordinatorLayout.LayoutParams
		writeTimeViewParams.behavior =
				AuthorTextInfoBehavior(
					dpToPx(179F),
					dpToPx(300F)
				)
		val descriptionParams = descriptionText.layoutParams as CoordinatorLayout.LayoutParams
		descriptionParams.behavior = AuthorTextInfoBehavior(
			dpToPx(160F),
			dpToPx(300F)
		)
		val retryContainerParams = retryContainer.layoutParams as CoordinatorLayout.LayoutParams
		retryContainerParams.behavior = AuthorRetryBehavior(descriptionText)
		// Requests a new layout pass so the behaviors just attached are applied.
		retryContainer.requestLayout()
	}

	private fun onRetryClicked(view: View) {
		(presenter as AuthorPresenter).loadArticles()
	}

	private fun retryLoadDelayed() {
		showRetryState()
	}

	private fun revealArticlesDelayed() {
		articlesRecyclerView.setVisible(true)
		hideProgress()
		hideRetryState()
	}

	/**
	 * The adapter gets the full list first. The list is shown, and progress and the retry panel
	 * are hidden, 200 ms later.
	 */
	override fun onArticlesLoaded(articles: List<Article>) {
		adapter?.replaceItems(articles)
		handler.postDelayed(
			{ revealArticlesDelayed() }, 200
		)
	}

	override fun onArticlesUpdated(articles: List<Article>) {
		adapter?.addArticles(articles)
		hideProgress()
	}

	/**
	 * With no articles on screen, including when the adapter is null, the full retry panel is
	 * shown after 200 ms. Otherwise the adapter's loading state is reset and only a message is
	 * shown, so already loaded articles stay visible.
	 */
	override fun onLoadFailed(msg: String) {
		if (adapter?.hasItems() != true) {
			handler.postDelayed(
				{ retryLoadDelayed() }, 200
			)
		}
		else {
			adapter?.resetLoadingState()
			ProgressView.showMessage(this, "Не удалось загрузить статьи")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.ac_author_detail)
		setupToolbar(toolbar)
		toolbar.navigationIcon?.let {
			DrawableCompat.setTint(
				it,
				getColorFromAttr(R.attr.colorPrimary)
			)
		}

		// Saved state takes precedence over the intent extra. If neither holds the author, the
		// next line throws before any loading starts.
		author = savedInstanceState?.getParcelable("AUTHOR_KEY")
				?: intent.getParcelableExtra("AUTHOR_KEY")
		(presenter as AuthorPresenter).setAuthor(author ?: throw NullPointerException("author not initialized in author screen"))

		// The same list instance is passed to both the adapter and the layout manager.
		val items = arrayListOf<Article>()
		adapter = AuthorAdapter(
			presenter as AuthorPresenter,
			items
		)
		articlesRecyclerView.layoutManager =
			ArticleLayoutManager(
				this,
				2,
				items
			)
		articlesRecyclerView.adapter = adapter

		// Attaching the behaviors is deferred by 100 ms instead of running inside onCreate.
		val handler = Handler()
		handler.postDelayed(
			{ setupBehaviors() }, 100
		)

		(presenter as AuthorPresenter).loadArticles()

		author?.let { bindAuthor(it) }
		retryBtn.setOnClickListener { onRetryClicked(it) }
		if (author == null) AnalyticsTracker.instance
			.logEvent(AnalyticsEvent("ErrorNullAuthor"))
	}

	/**
	 * Detaches the adapter from the RecyclerView before dropping the reference and removes delayed
	 * callbacks from the field handler.
	 */
	override fun onDestroy() {
		super.onDestroy()
		articlesRecyclerView.adapter = null
		adapter?.onDataChanged()
		adapter = null
		handler.removeCallbacksAndMessages(null)
	}

	override fun onSaveInstanceState(
		outState: Bundle,
		outPersistentState: PersistableBundle
	) {
		super.onSaveInstanceState(outState, outPersistentState)
		outState.putParcelable(
			"AUTHOR_KEY",
			author
		)
	}

	/**
	 * Making the button non-clickable, along with hiding the container, keeps taps on the hidden
	 * panel from triggering a reload.
	 */
	private fun hideRetryState() {
		retryContainer.visibility = View.INVISIBLE
		retryBtn.isClickable = false
	}

	private fun showRetryState() {
		retryBtn.isClickable = true
		retryContainer.setVisible(true)
		articlesRecyclerView.setVisible(false)
		hideProgress()
	}

	/**
	 * Progress and the list are mutually exclusive, and the retry panel is hidden too, so only the
	 * spinner shows.
	 */
	override fun showProgress() {
		progressBar.setVisible(true)
		articlesRecyclerView.setVisible(false)
		hideRetryState()
	}

	override fun hideProgress() {
		progressBar.setVisible(false)
	}

	companion object {
		private val TAG = "#MY ${AuthorDetailActivity::class.java.simpleName}"
	}
}
