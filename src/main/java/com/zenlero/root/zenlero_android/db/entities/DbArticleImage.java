/*
 * Holds one image link and its description as a Realm object, with the constructor and setters
 * writing these two package-visible fields.
 */
package com.zenlero.root.zenlero_android.db.entities;

import io.realm.RealmObject;

public class DbArticleImage extends RealmObject {

    String imgLink;
    String imgDescription;

    /**
     * Leaves both fields null.
     */
    public DbArticleImage() {
    }

    public DbArticleImage(String imgLink, String imgDescription) {
        this.imgLink = imgLink;
        this.imgDescription = imgDescription;
    }

    public String getImgDescription() {
        return imgDescription;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgDescription(String imgDescription) {
        this.imgDescription = imgDescription;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }
}
