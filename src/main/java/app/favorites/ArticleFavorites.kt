/*
 * Checks, adds and removes favorite articles by pairing a local FavoriteRepository with the
 * injected FavoritesSyncManager. Removal marks the id removed, then deletes the article, then
 * tells the sync manager. Saving stores the article first and gives the stored copy to the sync
 * manager.
 */
package app.favorites

import account2.AccountManager
import app.article.model.FavoritesSyncManager
import app.author.AuthorCache
import app.realm.FavoriteRepository
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.Article
import config.ConfigDataManager
import rx.Observable
import javax.inject.Inject

class ArticleFavorites {

    @Inject
    lateinit var favoriteManager: FavoritesSyncManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var configDataManager: ConfigDataManager

    @Inject
    lateinit var authorsCache: AuthorCache

    private val store = FavoriteRepository()

    init {
        // Injection runs at construction so the lateinit fields are set before any method reads
        // them.
        App.injector.inject(this)
    }

    fun isFavorite(article: Article): Boolean {
        return store.isFavorite(article.id)
    }

    fun removeFavoriteArticle(article: Article): Observable<Boolean> {
        val id = article.id

        return store.observeMarkRemoved(id)
            .flatMap { return@flatMap store.observeRemoveFavorite(article)
                .map {
                    // The sync removal is a side effect inside map, so it runs once for each
                    // result from the store; the Boolean passes through unchanged.
                    favoriteManager.removeFavorite(article)
                    it
                }
            }
    }

    fun saveFavoriteArticle(article: Article): Observable<Article> {
        return store.addFavorite(article)
            .flatMap { savedArticle ->
                favoriteManager.saveFavorite(savedArticle)
                return@flatMap store.observeRemovedCount(savedArticle.id).map { savedArticle }
            }
    }

    companion object {

        private val TAG = "#MY " + ArticleFavorites::class.java.simpleName
    }

}
