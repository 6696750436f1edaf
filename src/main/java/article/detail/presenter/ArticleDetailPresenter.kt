/*
 * Presenter for the article detail screen. It passes gallery, zoom and share actions on to the
 * view or ShareManager, and saves or removes favorites through ArticleFavorites asynchronously.
 * One shared loading flag covers both favorite calls. It also builds the content blocks for
 * display: the text, split where possible, plus an author block when the author is known. Interest
 * logging to CommonApi is sampled by a configured percentage. Every injected dependency is filled
 * in during construction.
 */
package article.detail.presenter

import android.content.Context
import android.util.Log
import app.article.model.ArticleHistory
import app.favorites.ArticleFavorites
import app.payment.BasePresenter
import app.rx.RxTransformers
import app.rx.TextMetrics
import article.detail.blocks.ArticleBlock
import article.detail.blocks.AuthorBlock
import article.detail.blocks.TextBlock
import article.detail.view.ArticleDetailView
import article.detail.view.BaseView
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.ArticleImage
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import com.zenlero.root.zenlero_android.main.model.InterestModel
import com.zenlero.root.zenlero_android.net.api.CommonApi
import config.ConfigDataManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import share.ShareManager
import java.util.Random
import javax.inject.Inject

class ArticleDetailPresenter(val view: BaseView) : BasePresenter {
    companion object {
        private val logTag = "#MY " + ArticleDetailPresenter::class.java.simpleName
    }

    private val articleRepository: ArticleFavorites = ArticleFavorites()

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var analyticsManager: ArticleHistory

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var configManager: ConfigDataManager

    /**
     * Guards the favorite save and remove calls; it is volatile so that a value written in a
     * callback is seen by the next call on another thread.
     */
    @Volatile
    private var loading = false

    init {
        // Fills the lateinit fields at construction; using any of them before this runs would
        // throw.
        App.injector.inject(this)
    }

    fun showImages(images: List<ArticleImage>, currentPosition: Int) {
        view.showImageGallery(images, currentPosition)
    }

    fun removeFavoriteArticle(article: Article) {
        // The loading flag is shared with saveFavoriteArticle, so either call is silently ignored
        // while the other is pending. Both callbacks clear it.
        if (!loading) {
            loading = true
            // Remove runs on the io scheduler and delivers its result on the main thread, where
            // the view is updated.
            articleRepository.removeFavoriteArticle(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading = false
                    view.showRemovedMessage()
                }, {
                    loading = false
                    Log.e(logTag, it.message, it)
                })
        }
    }

    fun saveFavoriteArticle(article: Article) {
        if (!loading) {
            loading = true
            articleRepository.saveFavoriteArticle(article)
                .compose(RxTransformers.applySchedulers())
                .subscribe({
                    loading = false
                    view.showSavedMessage()
                }, {
                    loading = false
                    Log.e(logTag, it.message, it)
                })
        }
    }

    fun share(article: Article, context: Context) {
        shareManager.shareArticle(article, context)
    }

    /**
     * Needs the view to be an ArticleDetailView; any other BaseView makes this cast throw
     * ClassCastException.
     */
    fun showArticleContent() {
        (view as ArticleDetailView).hideZoomedImage()
    }

    private fun buildContentBlocks(data: Article): MutableList<ArticleBlock> {
        val articleText = data.description
        // An empty description yields no blocks, which also makes buildBlocksWithAuthor skip the
        // author.
        if(articleText.isEmpty()){
            return arrayListOf()
        }

        // A split is tried only for text of at least 300 characters with no video link and no
        // images; the elvis turns a null image list into size 0.
        val text = if (articleText.length >= 300 && (data.videoLink.isNullOrEmpty() && data.images?.size ?: 0 <= 0)) {
            val middlePoint = TextMetrics.findMiddleParagraphBreak(articleText)
            // A non-positive break leaves the text as one block; otherwise the second part starts
            // two characters after the break, skipping them.
            if (middlePoint > 0) {
                // Long text-only articles are split into two blocks at the paragraph break
                mutableListOf<ArticleBlock>(
                    TextBlock(articleText.substring(0, middlePoint)),
                    TextBlock(articleText.substring(middlePoint + 2, articleText.length))
                )
            } else {
                mutableListOf<ArticleBlock>(
                    TextBlock(articleText)
                )
            }
        } else {
            mutableListOf<ArticleBlock>(
                TextBlock(articleText)
            )
        }

        return text
    }

    fun buildBlocksWithAuthor(articleWithCategory: ArticleWithCategory): MutableList<ArticleBlock> {
        val colBlocks = buildContentBlocks(articleWithCategory.article)
        if(colBlocks.isEmpty()){
            return colBlocks
        }

        // The author comes only from the in-memory authors cache, matched by idAuthor converted
        // with toInt; a missing id or no match leaves only the text blocks, and a found author is
        // always added last.
        articleWithCategory.article.idAuthor?.let { id ->
            val author = articleRepository.authorsCache
                .getAuthors()
                .firstOrNull { it.id == id.toInt() }
            if (author != null) {
                colBlocks.add(AuthorBlock(author))
            }
        }
        return colBlocks
    }

    fun isSaved(article: Article): Boolean {
        return articleRepository.isFavorite(article)
    }

    // Only the configured percentage of interests is sent to the server
    fun logInterest2(interestModel: InterestModel) {
        // nextInt(100) gives 0 to 99, so a loggingPercent of 25 passes for 0 to 24, about a
        // quarter of calls; a null percent becomes 0 and nothing is sent.
        if (Random().nextInt(100) < configManager.loadConfig().loggingPercent ?: 0) {
            Log.d(logTag, "logging interest $interestModel")
            commonApi.logInterest(interestModel)
                .compose(RxTransformers.applySchedulers())
                .subscribe({
                    // ignore
                }, {
                    Log.e(logTag, it.message, it)
                })
        }
    }

    fun showLoader(){
        (view as ArticleDetailView).zoomImage()
    }
}
