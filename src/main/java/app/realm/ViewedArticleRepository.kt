/*
 * Answers whether an article has been viewed by checking Realm for at least one DbViewedArticle
 * with that id, with the query running when the Observable is subscribed.
 */
package app.realm

import com.zenlero.root.zenlero_android.db.entities.DbViewedArticle
import io.realm.Realm
import rx.Observable

class ViewedArticleRepository : RealmStorage() {

  fun observeIsViewed(idArticle: Int): Observable<Boolean> {
    return Observable.just(idArticle).map(IsViewedFunction)
  }

  object IsViewedFunction : (Int) -> Boolean {
    override fun invoke(id: Int): Boolean {
      val realm = Realm.getInstance(realmConfig)

      // The transaction only wraps a read; nothing is written before the commit.
      realm.beginTransaction()
      val isViewed = realm.where(DbViewedArticle::class.java).equalTo("idArticle", id).count() >= 1L
      realm.commitTransaction()
      realm.close()
      return isViewed
    }

  }
}
