/*
 * Gives account code access to the database favorites service; the injected account and sync
 * managers are set at construction.
 */
package account

import account2.AccountManager
import app.article.model.FavoritesSyncManager
import app.realm.FavoriteRepository as DbFavoriteService
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.Article
import rx.Observable
import javax.inject.Inject

class FavoriteRepository {
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var favoriteManager: FavoritesSyncManager
    private val dbFavoriteService = DbFavoriteService()

    init {
        App.injector.inject(this)
    }

    fun removeAll(): Observable<Boolean?> {
        return dbFavoriteService.observeMarkSynced()
    }

    fun loadFavoritesOnce(): Observable<List<Article>> {
        // getAllFavorites runs once, when this method is called, and each subscriber gets that
        // same list; later database changes are not seen.
        return Observable.just(dbFavoriteService.getAllFavorites())
    }

}
