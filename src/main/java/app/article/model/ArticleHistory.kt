/*
 * Keeps the article feed's local state: the cached main feed ("lent cache"), reading history,
 * viewed marks and promos. The lent cache is read lazily from storage on first use. Writes replace
 * the stored set in the background. History changes save an article with a fresh timestamp, call
 * deleteOldArticles, then publish HISTORY_CHANGED on the events subject for listeners to refresh.
 * Viewed marks go through a separate repository.
 */
package app.article.model

import app.realm.ArticleRealmStorage
import app.realm.ViewedArticleRepository

import android.util.Log

import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.Promo
import com.zenlero.root.zenlero_android.db.entities.DbArticle
import com.zenlero.root.zenlero_android.db.entities.DbArticleTypes
import com.zenlero.root.zenlero_android.db.entities.DbViewedArticle

import app.article.item.FeedItem
import converter.ArticleConverter

import rx.Observable
import rx.subjects.PublishSubject

import category.CategoryDataManager

import java.util.Date

class ArticleHistory(private val categoryDataManager: CategoryDataManager) {
    companion object {
        val TAG = "#MY " + ArticleHistory::class.java.simpleName
    }

    enum class ArticleEvent {
        HISTORY_CHANGED,
        VIEWED_ARTICLES_SETTING_CHANGED,

    }

    val loadedArticles = arrayListOf<Article>()
    private val articleRealmStorage = ArticleRealmStorage()
    private val viewedArticleRepository = ViewedArticleRepository()

    /**
     * A PublishSubject does not replay, so a subscriber only receives events emitted after it
     * subscribes.
     */
    val events: PublishSubject<ArticleEvent> = PublishSubject.create()
    var selectedArticles: List<Article> = arrayListOf()
    private var lentCache: List<Article> = arrayListOf()
    private val promos = arrayListOf<Promo>()

    /**
     * Promos of the main feed's carousel, filled by the start-up loader.
     */
    fun promos(): MutableList<Promo> = promos

    /**
     * Storage is queried only while the in-memory list is empty, so an empty stored set makes
     * every call read storage again.
     */
    fun lentCacheArticles(): List<Article> {
        if (lentCache.isEmpty()) {
            Log.d(TAG, "init lent cache from db")

            lentCache = articleRealmStorage.getArticles(DbArticleTypes.LENT_CACHE.code)
                    .map { Article(it) }
        }

        return lentCache
    }

    fun hasLentCache(): Boolean {
        return articleRealmStorage.hasArticlesOfType(DbArticleTypes.LENT_CACHE.code)
    }

    /**
     * The in-memory list changes at once, but the stored rows are replaced later: all rows of this
     * type are deleted, then the new ones are saved with the current time. Failures are only
     * logged.
     */
    fun cacheLentArticles(articles: List<Article>) {
        lentCache = articles

        articleRealmStorage.deleteArticlesByType(DbArticleTypes.LENT_CACHE.code)
                .subscribe({
                    articleRealmStorage.saveList(articles.map { DbArticle(it, DbArticleTypes.LENT_CACHE.code, Date().time) })
                            .subscribe({ Log.d(TAG, "articles saved at db") },
                                    { e -> Log.e(TAG, "!!" + e.message, e) })

                }, { e -> Log.e(TAG, "!!!" + e.message, e) })
    }

    /**
     * Storage is read when this method is called, not on subscription, because Observable.just
     * wraps a list that already exists.
     */
    fun loadHistory(): Observable<List<Article>> {
        val historyArticles = articleRealmStorage.getArticles(DbArticleTypes.HISTORY.code).map { Article(it) }
        return Observable.just(historyArticles)

    }

    // Emits true if the article was not yet in history
    fun toggleHistoryArticle(article: Article): Observable<Boolean> = articleRealmStorage.hasArticles(DbArticleTypes.HISTORY.code, article.id)
            .map({
                val saved = it

                // The Boolean is emitted without waiting for these nested writes, which run in
                // their own subscriptions. HISTORY_CHANGED is published only after
                // deleteOldArticles emits.
                if (!saved) {
                    articleRealmStorage.save(DbArticle(article, DbArticleTypes.HISTORY.code, Date().time), null)
                            .flatMap { articleRealmStorage.deleteOldArticles() }
                            .subscribe{events.onNext(ArticleEvent.HISTORY_CHANGED)}

                    true
                } else {
                    // An article already in history is not removed: it is deleted and saved again
                    // with a new timestamp.
                    articleRealmStorage.deleteHistoryArticle(article.id)
                            .flatMap {
                                articleRealmStorage.save(DbArticle(article, DbArticleTypes.HISTORY.code, Date().time), null)
                                        .flatMap { articleRealmStorage.deleteOldArticles() }
                            }
                            .subscribe{events.onNext(ArticleEvent.HISTORY_CHANGED)}


                    false
                }
            })
            .doOnError { Log.e(TAG, it.message, it) }

    /**
     * Emits false if the article was already viewed. Otherwise it saves a viewed record and emits
     * true once that save emits.
     */
    fun markViewed(id: Int): Observable<Boolean> {
        return viewedArticleRepository.observeIsViewed(id)
                .flatMap {
                    viewed -> if (viewed) Observable.just(false)
                    else viewedArticleRepository.save(DbViewedArticle(id)).map{true}
                }
    }

    fun viewedState(id: Int): Observable<Boolean> {
        return viewedArticleRepository.observeIsViewed(id)
    }

    /**
     * The converter gets a lambda that looks up each category id through categoryDataManager.
     */
    fun convertArticles(articles: List<Article>, converter: ArticleConverter): MutableList<FeedItem> {
        return converter.convert(articles, {id: Int -> categoryDataManager.getCategory(id)}).toMutableList()
    }

    /**
     * Only current subscribers of events receive this notification.
     */
    fun notifyViewedSettingChanged() {
        events.onNext(ArticleEvent.VIEWED_ARTICLES_SETTING_CHANGED)
    }

}
