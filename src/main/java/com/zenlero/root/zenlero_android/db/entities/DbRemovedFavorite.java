/*
 * A Realm record that holds only an article id. The no-argument constructor leaves that id null,
 * as Realm's own instantiation needs.
 */
package com.zenlero.root.zenlero_android.db.entities;

import io.realm.RealmObject;

public class DbRemovedFavorite extends RealmObject {

    private Integer idArticle;

    public DbRemovedFavorite() {}

    public DbRemovedFavorite(Integer idArticle) {
        this.idArticle = idArticle;
    }

    public Integer getIdArticle() {
        return idArticle;
    }

    public void setIdArticle(Integer idArticle) {
        this.idArticle = idArticle;
    }
}
