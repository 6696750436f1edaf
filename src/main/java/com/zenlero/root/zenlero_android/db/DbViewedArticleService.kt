/*
 * Checks whether an article was viewed by counting DbViewedArticle rows with that idArticle; the
 * count runs only when the Observable is subscribed and emits true for one or more.
 */
package com.zenlero.root.zenlero_android.db

import com.zenlero.root.zenlero_android.db.entities.DbViewedArticle
import io.realm.Realm
import rx.Observable

class DbViewedArticleService : DBService<DbViewedArticle>() {
    fun isArticleViewed(idArticle: Int): Observable<Boolean> = Observable.just(idArticle).map {
        val realm = Realm.getInstance(config)

        realm.beginTransaction()
        val count = realm.where(DbViewedArticle::class.java)
                .equalTo("idArticle", it)
                .count()
        realm.commitTransaction()
        realm.close()

        return@map count >= 1
    }
}
