/*
 * Stores a category's id, name, description, picture and paid-status flag as a Realm object. The
 * no-argument constructor passes fixed defaults to the full constructor.
 */
package com.zenlero.root.zenlero_android.db.entities;

import io.realm.RealmObject;

public class DbCateogry extends RealmObject {

    private Integer id;

    private String name;

    private String description;

    private String picture;

    private Integer isPaidStatus;

    public DbCateogry(Integer id, String name, String description, String picture, Integer isPaidStatus) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.picture = picture;
        this.isPaidStatus = isPaidStatus;
    }

    public DbCateogry() {
        // The defaults are id 0, name and description "default", no picture (null) and
        // isPaidStatus 0, so only picture can be null on a default instance.
        this(0, "default", "default", null, 0);
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsPaidStatus() {
        return isPaidStatus;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPaidStatus(Integer isPaidStatus) {
        this.isPaidStatus = isPaidStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
