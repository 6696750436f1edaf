/*
 * Stores a copy of an article as a Realm object, along with an added time and a sync time. The
 * three-argument constructor copies each article field, turns the article's images into
 * DbArticleImage objects through ArticleImage.Companion.allToDbForm, and stores both times. The
 * two-argument constructor delegates to it with a sync time of 0. The no-argument constructor
 * leaves every field null; Realm needs it to create objects itself.
 */
package com.zenlero.root.zenlero_android.db.entities;

import com.zenlero.root.zenlero_android.article.model.Article;
import com.zenlero.root.zenlero_android.article.model.ArticleImage;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

public class DbFavorite extends RealmObject {

    private Integer id;
    private String name;
    private String description;

    private Date date;

    private Integer rating;
    private String picture;
    private String videoLink;
    private Integer idCategory;
    private Integer artType;
    private Integer interest;
    private String slug;
    /**
     * Null when the source article had no image list. An empty source list gives an empty
     * RealmList instead, so readers must handle both cases.
     */
    private RealmList<DbArticleImage> images;
    /**
     * Stays 0, not null, for favorites made with the two-argument constructor. Its unit is set by
     * the callers.
     */
    private Long syncTime;
    private Long addedTime;
    private Integer idAuthor;


    public DbFavorite() {
    }

    public DbFavorite(Article article, Long addedTime) {
        // Passes 0L rather than null, so getSyncTime on such an object returns 0.
        this(article, addedTime, 0L);
    }

    public DbFavorite(Article article, Long addedTime, Long syncTime) {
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

        // The null check keeps images null instead of creating an empty list. allToDbForm is
        // therefore never called with a null list from here.
        List<ArticleImage> srcImages = article.getImages();
        if (srcImages != null) {
            images = new RealmList<>();
            images.addAll(ArticleImage.Companion.allToDbForm(srcImages));
        }

        this.addedTime = addedTime;
        this.syncTime = syncTime;

        // idAuthor is copied last but, like the other fields, comes straight from the article with
        // no conversion.
        this.idAuthor = article.getIdAuthor();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public Integer getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(Integer idCategory) {
        this.idCategory = idCategory;
    }

    public Integer getArtType() {
        return artType;
    }

    public void setArtType(Integer artType) {
        this.artType = artType;
    }

    public Integer getInterest() {
        return interest;
    }

    public void setInterest(Integer interest) {
        this.interest = interest;
    }

    /**
     * slug has no setter in this class, so the article-copying constructor is the only code here
     * that writes it.
     */
    public String getSlug() {
        return slug;
    }

    public RealmList<DbArticleImage> getImages() {
        return images;
    }

    public void setImages(RealmList<DbArticleImage> images) {
        this.images = images;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public Long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(Long addedTime) {
        this.addedTime = addedTime;
    }

    public Integer getIdAuthor() {
        return idAuthor;
    }

    public void setIdAuthor(Integer idAuthor) {
        this.idAuthor = idAuthor;
    }
}
