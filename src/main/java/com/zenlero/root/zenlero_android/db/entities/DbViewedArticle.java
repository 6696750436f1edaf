/*
 * A Realm record that holds one article id. The version 1 migration step creates its table with
 * that field indexed.
 */
package com.zenlero.root.zenlero_android.db.entities;

import io.realm.RealmObject;

public class DbViewedArticle extends RealmObject {

    private Integer idArticle;

    public DbViewedArticle() {}

    public DbViewedArticle(Integer idArticle) {
        this.idArticle = idArticle;
    }

    public Integer getIdArticle() {
        return idArticle;
    }

    public void setIdArticle(Integer idArticle) {
        this.idArticle = idArticle;
    }
}
