/*
 * Pages through one author's articles using the inherited api and subscriptions. setAuthor must
 * come first, because without an author loadPage sends nothing. loadArticles starts at offset 0;
 * loadMoreArticles, which AuthorAdapter calls, starts at loadedCount.
 */
package authorfeed

import android.content.Context
import app.article.item.ArticleItem
import app.article.presenter.ArticlePresenter
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity.Companion.OpenFrom
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.author.detail.AuthorDetailView
import com.zenlero.root.zenlero_android.author.model.Author
import converter.ArticleConverter
import converter.DefaultArticleConverter

/**
 * Pages through the articles of one author, PAGE_SIZE at a time. The first page replaces the list,
 * later pages are appended.
 */
class AuthorPresenter(override val view: AuthorDetailView) : ArticlePresenter(view) {

    private var author: Author? = null

    /**
     * Number of articles already delivered; the next page starts here.
     */
    private var loadedCount = 0

    override val articleFilter: ArticleConverter = DefaultArticleConverter
    override val detailType = OpenFrom.AUTHOR

    fun setAuthor(author: Author) {
        this.author = author
    }

    /**
     * Loads the first page again, e.g. on start and on retry.
     */
    fun loadArticles() {
        view.showProgress()
        loadPage(0)
    }

    fun loadMoreArticles() {
        loadPage(loadedCount)
    }

    private fun loadPage(from: Int) {
        // If no author is set, there is no request and no view callback.
        val authorId = author?.id ?: return
        subscriptions.add(api.getArticlesPortion(from, PAGE_SIZE, false, idAuthor = authorId)
                .compose(RxTransformers.applySchedulers())
                .subscribe({ response ->
                    val articles = response.data
                    // A non-zero code or missing data counts as a failure; the view gets the
                    // server message, or screenName when there is none.
                    if (response.code != 0 || articles == null) {
                        view.onLoadFailed(response.message ?: screenName)
                    } else if (from == 0) {
                        // The first page resets the offset instead of adding to it. For example,
                        // pages of 20 and 20 give 40, and a reload sets it back to 20.
                        loadedCount = articles.size
                        view.onArticlesLoaded(articles)
                    } else {
                        loadedCount += articles.size
                        view.onArticlesUpdated(articles)
                    }
                }, {
                    view.onLoadFailed(screenName)
                }))
    }

    fun openArticle(context: Context, article: Article) {
        // The article passes through the converter with DefaultArticleConverter, and the first
        // result is cast to ArticleItem before it is opened.
        val item = articleManager.convertArticles(listOf(article), articleFilter).first() as ArticleItem
        openArticle2(context, item.article)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
