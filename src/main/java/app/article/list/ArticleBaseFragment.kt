/*
 * Base class for article-list fragments. Each subclass supplies its own ArticlePresenter, and the
 * shared router is injected while the fragment is being constructed. refresh hands the work to the
 * presenter's reload.
 */
package app.article.list

import app.article.adapter.ArticleFeedAdapter
import app.article.presenter.ArticlePresenter
import category.CategoryDataManager
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.view.PresenterFragment
import javax.inject.Inject

abstract class ArticleBaseFragment : PresenterFragment(), ArticlesView {

	abstract override var presenter: ArticlePresenter

	companion object {
		private val logTag = "#MY " + ArticleBaseFragment::class.java.simpleName
	}

	@Inject
	lateinit var router: CategoryDataManager

	init {
		App.injector.inject(this)
	}

	protected var articleAdapter: ArticleFeedAdapter? = null

	fun refresh() {
		presenter.reload()
	}

	override fun inject() {
		super<ArticlesView>.inject()
	}

	override fun onDestroy() {
		super.onDestroy()
		// The adapter is notified first and then released, so the fragment no longer holds it
		// after destroy.
		articleAdapter?.onDataChanged()
		articleAdapter = null
	}

}
