/*
 * Keeps the app's article lists: the lent cache, favorites, history and viewed-article marks,
 * backed by two database services. The lent cache is held in memory and loaded from the database
 * only when empty, while favorites and history are read fresh on each call and wrapped in
 * Observables. History writes run as chained asynchronous database steps that finish by pushing
 * events into articlesEvents. The favorites flag is set by any save or remove and cleared when the
 * favorites list is read.
 */
package com.zenlero.root.zenlero_android.managers

import android.util.Log
import com.zenlero.root.zenlero_android.db.DbArticleService
import com.zenlero.root.zenlero_android.db.DbViewedArticleService
import com.zenlero.root.zenlero_android.db.entities.DbArticle
import com.zenlero.root.zenlero_android.db.entities.DbArticleTypes
import com.zenlero.root.zenlero_android.db.entities.DbViewedArticle
import com.zenlero.root.zenlero_android.models.Article
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.Date

class ArticleManager {

    companion object {
        val TAG = "#MY ${ArticleManager::class.java.simpleName}"
        var MAX_HISTORY_ARTICLES = 20
            private set
    }

    /**
     * Set by saveFavoriteArticle and removeFavoriteArticle, cleared by getFavoriteArticles.
     */
    private var favoriesWasChanged = false
    private val dbService = DbArticleService()
    private val dbViewedArticlesService = DbViewedArticleService()

    private var lentCacheArticles : List<Article> = ArrayList(30)

    /**
     * As a BehaviorSubject it replays the last event to each new subscriber.
     */
    val articlesEvents = BehaviorSubject.create<NewData<*>>()
    var adverts : List<Article> = ArrayList(5)
        set(value) {
            Log.d(TAG, "adv inited")
            field = value
        }

    fun hasLentCache() = dbService.hasArticles(DbArticleTypes.LENT_CACHE.code)

    fun getLentCache(): List<Article> {
        // An empty list means "not loaded", so if the database also has no lent cache, every call
        // queries it again.
        if (lentCacheArticles.isEmpty()) {
            Log.d(TAG, "init lent cache from db")
            lentCacheArticles = dbService.getByType(DbArticleTypes.LENT_CACHE.code).map { Article(it) }
        }
        return lentCacheArticles
    }

    fun swapLentCache(articles: List<Article>) {
        Log.d(TAG, "swap articles")
        // Memory is updated at once, while the database rewrite runs later, so a reader of the
        // database may see old or no rows meanwhile.
        lentCacheArticles = articles
        // The save is started inside the clear callback so that new rows are written only after
        // the old ones are gone.
        dbService.clearByType(DbArticleTypes.LENT_CACHE.code).subscribe {
            dbService.saveAll(articles.map { it.toDbForm(DbArticleTypes.LENT_CACHE.code, Date().time) })
                    .subscribe {
                        Log.d(TAG, "articles saved at db")
                    }
        }
    }


    fun isFavoriteWasChanged() = favoriesWasChanged

    fun isInFavorite(article: Article) : Boolean {
        // Linear scan over all stored favorites, comparing by id.
        val dbArticles = dbService.getByType(DbArticleTypes.FAVORITE.code)
        dbArticles.forEach {
            if (it.id == article.id)
                return true
        }
        return false
    }

    fun getFavoriteArticles(): Observable<List<Article>> {
        favoriesWasChanged = false
        val articles = dbService.getByType(DbArticleTypes.FAVORITE.code).map{ Article(it) }
        return Observable.just(articles)
    }

    fun getHistoryArticles(): Observable<List<Article>> {
        val articles = dbService.getByType(DbArticleTypes.HISTORY.code).map { Article(it) }
        return Observable.just(articles)
    }

    fun saveFavoriteArticle(article: Article): Observable<Article> {
        favoriesWasChanged = true
        return dbService.save(article.toDbForm(DbArticleTypes.FAVORITE.code, Date().time), null).map { Article(it) }
    }

    fun saveHistoryArticle(article: Article): Observable<Boolean> {
        // Emits true if the article was new to history and false if it already existed; the
        // emitted value does not wait for the inner database writes to finish.
        return dbService.hasArticleByType(DbArticleTypes.HISTORY.code, article.id)
                .map {
                    if (! it) {
                        Log.d(TAG, "saving article ${article.name} in history")
                        dbService.save(article.toDbForm(DbArticleTypes.HISTORY.code, Date().time), null)
                                .flatMap { dbService.removeLastHistoryArticle() }
                                .subscribe {
                                    // EMPTY is pushed after HISTORY_CHANGED, so a later subscriber
                                    // to the BehaviorSubject replays EMPTY rather than the change.
                                    arrayOf(
                                            ArticleManager.NewData(EventType.HISTORY_CHANGED, article.id),
                                            ArticleManager.NewData(EventType.EMPTY, article.id)
                                    ).forEach {
                                        articlesEvents.onNext(it)
                                    }
                                }
                        return@map true
                    } else { // already exists
                        // An existing entry is deleted and saved again with the current time, then
                        // the history is trimmed as for a new entry.
                        dbService.removeHistoryArticleById(article.id)
                                .flatMap {
                                    dbService.save(article.toDbForm(DbArticleTypes.HISTORY.code, Date().time), null)
                                            .flatMap { dbService.removeLastHistoryArticle() }
                                }
                                .subscribe {
                                    arrayOf(
                                            ArticleManager.NewData(EventType.HISTORY_CHANGED, article.id),
                                            ArticleManager.NewData(EventType.EMPTY, article.id)
                                    ).forEach {
                                        articlesEvents.onNext(it)
                                    }
                                }
                        return@map false
                    }
                }
                .doOnError{ Log.e(TAG, it.message, it) }
    }

    fun removeFavoriteArticle(article: Article): Observable<Boolean> {
        favoriesWasChanged = true
        return dbService.removeById(DbArticle::class.java, article.id)
    }


    /**
     * Saves the id only if it is not yet marked viewed; emits true when saved and false when
     * already present.
     */
    fun addViewedArticle(idArticle: Int): Observable<Boolean> = dbViewedArticlesService.isArticleViewed(idArticle).flatMap {
        if (! it) {
            Log.d(TAG, "adding viewed article $idArticle")
            return@flatMap dbViewedArticlesService.save(DbViewedArticle(idArticle)).map { true }
        } else {
            // ignore
            return@flatMap Observable.just(false)
        }
    }

    fun isArticleViewed(idArticle: Int): Observable<Boolean>  = dbViewedArticlesService.isArticleViewed(idArticle)


    /**
     * Event payload for articlesEvents; the history events here carry the article id.
     */
    data class NewData<T> (val type : EventType , val data : T)

    enum class EventType {
        EMPTY,
        NEW_LIST,
        HISTORY_CHANGED,
        NOT_SUCCESS_GET
    }
}
