/*
 * Stores an Article as a Realm object. The copying constructor takes each article field, converts
 * the image list to DbArticleImage rows through ArticleImage.Companion.allToDbForm, and adds two
 * values the Article does not carry: dbType and addedTime, both supplied by the caller. The
 * no-argument constructor leaves every field null and is the form Realm uses to create instances.
 * The getters and setters only read and write the fields.
 */
package com.zenlero.root.zenlero_android.db.entities;

import com.zenlero.root.zenlero_android.article.model.Article;
import com.zenlero.root.zenlero_android.article.model.ArticleImage;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

public class DbArticle extends RealmObject {

    private Integer id;

    private String name;

    private String description;

    private Date date;

    private Integer rating;

    private String picture;

    private String videoLink;

    private Integer idCategory;

    private Integer artType;

    private RealmList<DbArticleImage> images;

    private Integer interest;

    private String slug;

    /**
     * Comes from the caller of the copying constructor, not from the Article.
     */
    private Integer dbType;

    /**
     * Comes from the caller, like dbType; for example, a caller passing a timestamp records when
     * the row was written.
     */
    private Long addedTime;

    private Integer idAuthor;

    /**
     * Copies the article's fields as they are, so nulls in the article stay null here.
     */
    public DbArticle(Article article, Integer dbType, Long addedTime){
        this.id = article.getId();
        this.name = article.getName();
        this.description = article.getDescription();
        this.date = article.getDate();
        this.rating = article.getRating();
        this.picture = article.getPicture();
        this.videoLink = article.getVideoLink();
        this.idCategory = article.getIdCategory();
        this.artType = article.getArtType();
        this.interest = article.getInterest();
        this.slug = article.getSlug();
        List<ArticleImage> imagesH = article.getImages();
        // images is left null when the article has no image list, so getImages can return null and
        // does not always return an empty list.
        if(imagesH != null){
            images = new RealmList<>();
            // Each ArticleImage becomes a DbArticleImage through the companion converter, in the
            // converter's order.
            images.addAll(ArticleImage.Companion.allToDbForm(imagesH));
        }
        this.dbType = dbType;
        this.addedTime = addedTime;
        idAuthor = article.getIdAuthor();
    }

    /**
     * All fields, including images, start out null.
     */
    public DbArticle() {
    }

    public Long getAddedTime() {
        return addedTime;
    }

    public Integer getArtType() {
        return artType;
    }

    public Date getDate() {
        return date;
    }

    public Integer getDbType() {
        return dbType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdAuthor() {
        return idAuthor;
    }

    public Integer getIdCategory() {
        return idCategory;
    }

    public RealmList<DbArticleImage> getImages() {
        return images;
    }

    public Integer getInterest() {
        return interest;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public Integer getRating() {
        return rating;
    }

    public String getSlug() {
        return slug;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setAddedTime(Long addedTime) {
        this.addedTime = addedTime;
    }

    public void setArtType(Integer artType) {
        this.artType = artType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDbType(Integer dbType) {
        this.dbType = dbType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdAuthor(Integer idAuthor) {
        this.idAuthor = idAuthor;
    }

    public void setIdCategory(Integer idCategory) {
        this.idCategory = idCategory;
    }

    /**
     * Replaces the list reference outright rather than merging into the current list.
     */
    public void setImages(RealmList<DbArticleImage> images) {
        this.images = images;
    }

    public void setInterest(Integer interest) {
        this.interest = interest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
